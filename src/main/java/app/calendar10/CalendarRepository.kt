package app.calendar10

import android.content.Context
import app.calendar5.ScheduleDataSource
import app.nintendo.model.UserCalendar

/**
 * The device calendars as the calendar screens list them, with the application the permission
 * checks need.
 */
class CalendarRepository(
    val application: Context,
    val scheduleDataSource: ScheduleDataSource,
) {
    /** The device calendars; with [editableOnly], only those the user may add events to. */
    suspend fun fetchUserCalendars(editableOnly: Boolean): List<UserCalendar> =
        CalendarFilter(this, editableOnly)()

    suspend fun getCalendars(editableOnly: Boolean): List<UserCalendar> = fetchUserCalendars(editableOnly)
}
