package app.calendar10

import app.calendar5.CalendarDataSource
import app.calendar5.ScheduleDataSource
import schedule.Schedule
import java.time.ZonedDateTime
import android.content.Context

/**
 * Holds the application and the two data sources that EventSyncJob reads.
 */
class SyncContext(
    val preferences: Context,
    val userCalendarEventRepository: CalendarDataSource,
    val userCalendarRepository: ScheduleDataSource
) {
    /** The user's calendar events between [start] and [end]; none without calendar permission. */
    suspend fun eventsBetween(start: ZonedDateTime, end: ZonedDateTime): List<Schedule.UserCalendarEvent> =
        EventSyncJob(this, start, end).run()
}
