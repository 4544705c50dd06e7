package app.calendar.navigation

import androidx.navigation.NavController

/**
 * The calendar pages' click on [navController], as the tab graphs build it (nav/NavHostLambda):
 * kind 1 opens the calendar settings ("calendar_setting_top", the settings tab's row), kind 2 the
 * device-calendar link settings ("os_calendar_advanced_setting", the calendar tab's link card and
 * its empty day).
 */
class CalendarState(
    private val navController: NavController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(if (kind == 2) "os_calendar_advanced_setting" else "calendar_setting_top")
    }

    /** The "hide calendars" dialog's answer (CalendarScreen): the link settings, where calendars are hidden. */
    fun hideCalendars() = invoke()
}
