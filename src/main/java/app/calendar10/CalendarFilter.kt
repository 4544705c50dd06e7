package app.calendar10

import android.Manifest.permission.READ_CALENDAR
import app.nintendo.model.UserCalendar
import androidx.core.content.ContextCompat

class CalendarFilter(
    private val calendarRepo: CalendarRepository,
    private val visibleOnly: Boolean,
) {
    suspend operator fun invoke(): List<UserCalendar> {
        val app = calendarRepo.application
        // Missing read permission yields an empty list, not an error.
        if (ContextCompat.checkSelfPermission(app, READ_CALENDAR) != 0) {
            return emptyList()
        }
        val calendars = calendarRepo.scheduleDataSource.fetchCalendars()
        // With visibleOnly false, every fetched calendar is returned unfiltered.
        return if (visibleOnly) calendars.filter { it.visible } else calendars
    }
}
