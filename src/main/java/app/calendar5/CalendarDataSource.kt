package app.calendar5

import app.nintendo.model.UserCalendar
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import schedule.Schedule
import schedule.UserCalendarEventIcon
import draravan.ContentImpressionSession
import kotlinx.coroutines.flow.Flow

interface CalendarDataSource {
    /**
     * Each emission is a whole list, which suits consumers such as FirstMatchCollector.
     */
    fun eventFlow(): Flow<List<ContentImpressionSession>>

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

    suspend fun queryEventsBetween(subjectPattern: String, namePattern: String, start: Long, end: Long): List<Pair<Long, String>>

    /**
     * The event id is passed as a String, and an Int result is returned.
     */
    suspend fun deleteEvent(eventId: String): Int

    suspend fun loadDay(day: Schedule.UserCalendarEvent, zoneId: ZoneId): Any?

    suspend fun loadEvents(event: Schedule.UserCalendarEvent, calendar: UserCalendar, zoneId: ZoneId): Any?
}
