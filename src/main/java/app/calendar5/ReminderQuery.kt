/*
 * Reads the calendar provider's reminders for all given event ids in one IN query, and turns each
 * row with method 0 or 1 into a UserCalendarEventNotification. Columns are read by position, so
 * reminderProjection must list id, event id, minutes and method in that order.
 */
package app.calendar5

import android.provider.CalendarContract
import schedule.UserCalendarEventId
import schedule.UserCalendarEventNotification

/**
 * Queries reminders for a set of event ids.
 */
class ReminderQuery(
    private val events: ArrayList<UserCalendarEventId>,
    private val provider: CalendarRepository5,
) {
    /**
     * Runs the reminder query and maps the cursor rows.
     */
    fun query(): ArrayList<UserCalendarEventNotification> {
        val uri = CalendarContract.Reminders.CONTENT_URI
        val projection = CalendarRepository5.reminderProjection
        // There is one placeholder per event: three ids give "?,?,?", and an empty list gives an
        // empty string, so the clause becomes IN ().
        val placeholders = events.indices.map { "?" }.joinToString(",")
        val selection = "(${CalendarContract.Reminders.EVENT_ID} IN ($placeholders))"
        val selectionArgs = events.map { it.value }.toTypedArray()
        
        val cursor = provider.database.contentResolver.query(uri, projection, selection, selectionArgs, null)
        val notifications = arrayListOf<UserCalendarEventNotification>()
        
        // A null cursor skips the loop, so the result is an empty list.
        cursor?.use {
            while (it.moveToNext()) {
                val id = it.getLong(0)
                val eventId = it.getLong(1)
                val minutes = it.getInt(2)
                val method = it.getInt(3)
                
                if (method == 0 || method == 1) {
                    notifications.add(
                        UserCalendarEventNotification(
                            id = id.toString(),
                            userCalendarEventId = eventId.toString().let { UserCalendarEventId(it) },
                            minutes = minutes
                        )
                    )
                }
            }
        }
        return notifications
    }
}
