/*
 * Holds on/off switches for each calendar category, plus an in-game section for game titles. The
 * in-game section sorts titles into recent, past and other lists. Each title has its own switch, a
 * display-off term and an icon URL that may be null.
 */
package app.content2

data class CalendarSetting(
    val nintendoDirectEnabled: Boolean,
    val nintendoSwitchOnlineEnabled: Boolean,
    val newReleaseEnabled: Boolean,
    val personalizedEnabled: Boolean,
    val otherEventEnabled: Boolean,
    val isNintendoSwitchOnlineActive: Boolean,
    val inGameCalendarSetting: InGameCalendarSetting
) {
    /**
     * Title groups are three separate lists, so a title's group comes from which list holds it
     * rather than from a field.
     */
    data class InGameCalendarSetting(
        val enabled: Boolean,
        val isShowPlayAgain: Boolean,
        val recentPlayGameTitles: List<GameTitleCalendarSetting>,
        val pastPlayGameTitles: List<GameTitleCalendarSetting>,
        val otherGameTitles: List<GameTitleCalendarSetting>
    ) {
        data class GameTitleCalendarSetting(
            val id: String,
            val title: String,
            val platformText: String,
            val enabled: Boolean,
            val displayOffTermType: DisplayOffTermType,
            val iconUrl: String?
        )
    }
}
