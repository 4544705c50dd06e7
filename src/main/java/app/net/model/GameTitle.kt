package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A game title that in-game events in the calendar settings belong to.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GameTitle")
data class GameTitle(
    @SerialName("id") val id: String,
    @SerialName("title") val title: String,
    @SerialName("platform_text") val platformText: String,
    @SerialName("icon_url") val iconUrl: String,
)
