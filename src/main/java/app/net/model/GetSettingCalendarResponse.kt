/*
 * Wraps the calendar settings response, whose only JSON key carries the official event toggles.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetSettingCalendarResponse(
    @SerialName("official_event_setting")
    val officialEventSetting: GetSettingCalendarResponseOfficialEventSetting
) {
    companion object
}
