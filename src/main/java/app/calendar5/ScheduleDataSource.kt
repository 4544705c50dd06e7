package app.calendar5

import app.nintendo.model.CalendarDuration
import app.nintendo.model.UserCalendar

/**
 * The device's calendars and the defaults chosen for new events in them.
 */
interface ScheduleDataSource {
    /** The device calendars whose events are shown: every calendar less the hidden ones. */
    suspend fun fetchVisibleCalendars(): List<UserCalendar>

    /** Stores the default notification time, in minutes before an event; null stores none. */
    suspend fun setDefaultNotificationMinutes(minutes: Int?)

    /** The default calendar's id; null where none is chosen. */
    suspend fun fetchDefaultCalendarId(): String?

    /** Hides the calendars of [ids]; every other calendar is shown. */
    suspend fun setHiddenCalendarIds(ids: Set<String>)

    /** The device calendar of [id]; null where there is none. */
    suspend fun fetchCalendar(id: String): UserCalendar?

    /** Every device calendar (holiday and contact calendars left out). */
    suspend fun fetchCalendars(): List<UserCalendar>

    /** Makes the calendar of [id] the default one. */
    suspend fun setDefaultCalendarId(id: String)

    /** The default length of a new event. */
    suspend fun getDefaultCalendarDuration(): CalendarDuration

    /** Stores the default length of a new event; null stores the default (60 minutes). */
    suspend fun setDefaultCalendarDuration(duration: CalendarDuration?)

    /** The ids of the hidden calendars. */
    suspend fun getHiddenCalendarIds(): Set<String>

    /** The default notification time, in minutes before an event; null where none is chosen. */
    suspend fun getDefaultNotificationMinutes(): Int?

    suspend fun fetchUserCalendar(id: String): UserCalendar? = fetchCalendar(id)

    suspend fun getDefaultCalendarId(): String = fetchDefaultCalendarId() ?: ""
}
