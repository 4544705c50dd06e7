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
        // With visibleOnly true, only the calendars the user may add events to; with false, every
        // fetched calendar unfiltered.
        return if (visibleOnly) calendars.filter { it.canEditEvent } else calendars
    }
}
