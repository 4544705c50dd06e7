package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One game title's switch in a calendar settings update: the title, the IP it belongs to and
 * whether its events are shown.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.CalendarGameTitle")
data class CalendarGameTitle(
    @SerialName("game_title_id") val gameTitleId: String,
    @SerialName("ip_id") val ipId: Long,
    @SerialName("enabled") val enabled: Boolean,
)
