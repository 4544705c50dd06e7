/*
 * Decodes the official event part of the calendar settings: mostly on/off flags for each event
 * category, plus a nested setting object for in-game events.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization rejects JSON that lacks any of these keys.
 */
@Serializable
data class GetSettingCalendarResponseOfficialEventSetting(
    @SerialName("nintendo_direct_enabled")
    val nintendoDirectEnabled: Boolean,
    @SerialName("is_nintendo_switch_online_active")
    val isNintendoSwitchOnlineActive: Boolean,
    @SerialName("nintendo_switch_online_enabled")
    val nintendoSwitchOnlineEnabled: Boolean,
    @SerialName("in_game_event_setting")
    val inGameEventSetting: CalendarEventSetting,
    @SerialName("new_release_enabled")
    val newReleaseEnabled: Boolean,
    @SerialName("personalized_enabled")
    val personalizedEnabled: Boolean,
    @SerialName("other_event_enabled")
    val otherEventEnabled: Boolean
) {
    companion object
}
