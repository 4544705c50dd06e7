package app.calendar10

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import schedule.UserCalendarEventIcon
import androidx.core.content.ContextCompat

class CalendarAccessCheck(
    private val deps: CalendarAccessDependencies,
    private val calendarId: String,
    private val target: UserCalendarEventIcon,
) {
    suspend operator fun invoke(): Boolean {
        val app = deps.application
        // Needs both read and write calendar permission; any nonzero check result returns false.
        if (ContextCompat.check(app, READ_CALENDAR) != 0
            || ContextCompat.check(app, WRITE_CALENDAR) != 0
        ) {
            return false
        }
        // An unknown calendarId returns false before anything is saved.
        val calendar = deps.scheduleDataSource.fetchCalendar(calendarId) ?: return false
        deps.calendarDataSource.saveEvent(target, calendar)
        return true
    }
}
