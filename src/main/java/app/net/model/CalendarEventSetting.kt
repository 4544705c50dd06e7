/*
 * Describes the in-game event calendar settings decoded with kotlinx.serialization: an enabled
 * flag, a button flag and three title lists whose entries all use RecentPlayGameTitle.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails when any of these keys is missing from the JSON.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetSettingCalendarResponseOfficialEventSettingInGameEventSetting")
data class CalendarEventSetting(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("recent_play_game_titles")
    val recentPlayGameTitles: List<RecentPlayGameTitle>,
    @SerialName("past_play_game_titles")
    val pastPlayGameTitles: List<RecentPlayGameTitle>,
    @SerialName("other_game_titles")
    val otherGameTitles: List<RecentPlayGameTitle>,
    @SerialName("show_until_play_next_button")
    val showUntilPlayNextButton: Boolean,
) {
    /**
     * Prints the serial-style type name instead of the Kotlin class name, with each list shown
     * through its elements' own toString.
     */
    override fun toString(): String =
        "GetSettingCalendarResponseOfficialEventSettingInGameEventSetting(enabled=$enabled" +
            ", recentPlayGameTitles=$recentPlayGameTitles, pastPlayGameTitles=$pastPlayGameTitles" +
            ", otherGameTitles=$otherGameTitles, showUntilPlayNextButton=$showUntilPlayNextButton)"

    companion object
}
