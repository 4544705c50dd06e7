/*
 * Pairs a GameTitle with its enabled flag; CalendarEventSetting uses this one type for its recent,
 * past and other title lists alike.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetSettingCalendarResponseOfficialEventSettingInGameEventSettingRecentPlayGameTitlesInner")
data class RecentPlayGameTitle(
    @SerialName("game_title")
    val gameTitle: GameTitle,
    @SerialName("enabled")
    val enabled: Boolean,
) {
    /**
     * The output nests gameTitle through its own toString.
     */
    override fun toString(): String =
        "GetSettingCalendarResponseOfficialEventSettingInGameEventSettingRecentPlayGameTitlesInner(gameTitle=$gameTitle" +
            ", enabled=$enabled)"

    companion object
}
