/*
 * Checks calendar permissions, finds one calendar by id and saves the given event icon into it,
 * returning whether the save was reached.
 */
package app.calendar10

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import schedule.UserCalendarEventIcon
import androidx.core.content.ContextCompat

class CalendarAccessCheck(
    private val cacheRepository: SyncContext,
    private val calendarId: String,
    private val userCalendarEventIcon: UserCalendarEventIcon,
) {
    suspend operator fun invoke(): Boolean {
        val app = cacheRepository.preferences
        // A check result other than 0 (PERMISSION_GRANTED) for either permission returns false
        // before any repository is touched.
        if (ContextCompat.checkSelfPermission(app, READ_CALENDAR) != 0
            || ContextCompat.checkSelfPermission(app, WRITE_CALENDAR) != 0
        ) {
            return false
        }
        // A calendar id that is not found also returns false.
        val calendar = cacheRepository.userCalendarRepository.fetchCalendar(calendarId) ?: return false
        cacheRepository.userCalendarEventRepository.saveEvent(userCalendarEventIcon, calendar)
        return true
    }
}
