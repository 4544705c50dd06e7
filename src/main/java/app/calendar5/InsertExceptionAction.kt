/*
 * Inserts a cancelled exception row for one instance of a recurring calendar event, tied to it
 * through original_id and originalInstanceTime, then emits an Update action for the original
 * event's id.
 */
package app.calendar5

import android.content.ContentValues
import android.provider.CalendarContract
import schedule.Schedule.UserCalendarEvent
import schedule.UserCalendarEventId
import java.time.ZoneId

class InsertExceptionAction(
    private val repository: CalendarRepository5,
    private val originalEvent: UserCalendarEvent,
    private val zoneId: ZoneId
) {
    suspend fun invoke() {
        val contentValues = ContentValues().apply {
            put("original_id", originalEvent.eventId)
            // Instance time and dtstart both come from rawStartedAt, so the cancellation covers
            // exactly the instance starting at that moment.
            put("originalInstanceTime", originalEvent.rawStartedAt.toEpochMilli())
            put("eventTimezone", zoneId.id)
            put("calendar_id", originalEvent.calendarId)
            put("dtstart", originalEvent.rawStartedAt.toEpochMilli())
            put("dtend", originalEvent.rawEndedAt.toEpochMilli())
            put("eventStatus", 2) // CalendarContract.Events.STATUS_CANCELED
        }
        
        // The returned row Uri is not used; the Update action is emitted after the insert call
        // returns.
        repository.database.contentResolver.insert(CalendarContract.Events.CONTENT_URI, contentValues)
        
        repository.eventChannel.emit(EventAction.Update(UserCalendarEventId(originalEvent.eventId)))
    }
}
