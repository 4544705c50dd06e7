/*
 * Returns the calendar events between start and end for the visible calendars, or an empty list
 * when READ_CALENDAR is not granted.
 */
package app.calendar10

import android.Manifest
import androidx.core.content.ContextCompat
import schedule.Schedule
import java.time.ZonedDateTime

class EventSyncJob(
    private val context: SyncContext,
    private val start: ZonedDateTime,
    private val end: ZonedDateTime
) {
    suspend fun run(): List<Schedule.UserCalendarEvent> {
        val hasPermission = ContextCompat.checkSelfPermission(context.preferences, Manifest.permission.READ_CALENDAR)
        // checkSelfPermission gives 0 (PERMISSION_GRANTED) when granted; any other result skips
        // both repository queries.
        if (hasPermission != 0) {
            return emptyList()
        }

        val schedules = context.userCalendarRepository.fetchVisibleCalendars()
        val scheduleIds = schedules.map { it.id }

        return context.userCalendarEventRepository.findOverlapping(start, end, ArrayList(scheduleIds))
    }
}
