package helpers

import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepository3
import schedule.Schedule
import schedule.ScheduleType

/**
 * The two places a schedule comes from: [official] events from the backend (the event-schedule
 * repository) and the [userCalendar] events of the device calendar. The schedule screen and the
 * content detail page read one schedule by its type and id through it.
 */
class SyncHelper(
    val official: CalendarRepository3,
    val userCalendar: CalendarDataSource,
) {
    /**
     * The official event with [id], fetched again from the backend; for a user calendar event, its
     * instance [id] read from the device calendar within the type's time range (null where there
     * is none).
     */
    suspend fun getSchedule(type: ScheduleType, id: String): Schedule? = when (type) {
        ScheduleType.Official -> official.fetchAccount(id) as Schedule?
        is ScheduleType.UserCalendar -> userCalendar.fetchEvent(id, type.eventId.value, type.startAtMills, type.endAtMills)
    }
}
