/*
 * Writes one calendar reminder through the calendar content provider, using the first notification
 * in the list. A blank id inserts a new row, and any other id updates the existing row with that
 * id.
 */
package app.calendar5

import android.content.ContentUris
import android.content.ContentValues
import android.provider.CalendarContract
import schedule.UserCalendarEventNotification

class ReminderInsertCoroutine(
    private val list: List<UserCalendarEventNotification>,
    private val context: CalendarRepository5,
) {
    suspend fun run() {
        // An empty list writes nothing, and entries after the first are ignored.
        if (list.isEmpty()) {
            return
        }
        val first = list.first()
        val eventId = ContentValues().apply {
            put("event_id", first.userCalendarEventId.value)
            put("minutes", first.minutes)
            // Method 0 equals CalendarContract.Reminders.METHOD_DEFAULT.
            put("method", 0)
        }
        val reminderId = first.id
        if (reminderId.isBlank()) {
            val insertEvent = context.database.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, eventId)
            if (insertEvent == null) {
                throw IllegalStateException("reminder not inserted")
            }
        } else {
            // reminderId must parse as a Long or toLong throws NumberFormatException, and the
            // returned update count is not checked.
            val authenticator = ContentUris.withAppendedId(CalendarContract.Reminders.CONTENT_URI, reminderId.toLong())
            context.database.contentResolver.update(authenticator, eventId, null, null)
        }
    }
}
