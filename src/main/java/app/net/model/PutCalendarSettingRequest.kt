package app.net.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The in-game event part of a calendar settings update: the switch for all in-game events and
 * the per-title switches. Both are left out of the body when null.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingCalendarRequestOfficialEventSettingInGameEventSetting")
data class PutCalendarSettingRequest(
    @SerialName("enabled") val enabled: Boolean? = null,
    @SerialName("game_titles") val gameTitles: List<CalendarGameTitle>? = null,
) {
    /** The serializer that PutOfficialEventSettingRequest names for this element. */
    object PutCalendarSettingRequestSerializer : KSerializer<PutCalendarSettingRequest> by serializer()
}
