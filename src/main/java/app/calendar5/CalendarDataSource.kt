package app.calendar5

import app.nintendo.model.UserCalendar
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import schedule.Schedule
import schedule.UserCalendarEventIcon
import kotlinx.coroutines.flow.Flow

interface CalendarDataSource {
    /**
     * One action for each event added, changed or deleted through this source.
     */
    fun eventFlow(): Flow<EventAction>

    suspend fun addEvent(
        title: String,
        description: String,
        start: Instant,
        end: Instant,
        zoneId: ZoneId,
        allDay: Boolean,
        reminderMinutes: Int?,
        calendar: UserCalendar,
        iconId: String,
    )

    /**
     * The events of the calendars of [calendarIds] that overlap the range.
     */
    suspend fun findOverlapping(rangeStart: ZonedDateTime, rangeEnd: ZonedDateTime, calendarIds: ArrayList<String>): List<Schedule.UserCalendarEvent>

    suspend fun saveEvent(icon: UserCalendarEventIcon, calendar: UserCalendar)

    /**
     * The instance of [id] of the event [eventId] between [begin] and [end] (epoch millis); null
     * where there is none.
     */
    suspend fun queryEventsBetween(eventId: String, calendarId: String, begin: Long, end: Long): Schedule.UserCalendarEvent?

    suspend fun fetchEvent(id: String, eventId: String, begin: Long, end: Long): Schedule.UserCalendarEvent? =
        queryEventsBetween(eventId, id, begin, end)

    /**
     * The event id is passed as a String; an id with no event throws.
     */
    suspend fun deleteEvent(eventId: String)

    /** Deletes the one instance [day] of a recurring event. */
    suspend fun loadDay(day: Schedule.UserCalendarEvent, zoneId: ZoneId)

    /** Writes the changed [event] back to the device calendar. */
    suspend fun loadEvents(event: Schedule.UserCalendarEvent, calendar: UserCalendar, zoneId: ZoneId)

    suspend fun saveEvent(schedule: Schedule.UserCalendarEvent, currentCalendar: UserCalendar, dateTimeZone: ZoneId) =
        loadEvents(schedule, currentCalendar, dateTimeZone)
}
