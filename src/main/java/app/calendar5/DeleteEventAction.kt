/*
 * Deletes one calendar provider event by its numeric id, then announces the deletion on the
 * repository's event channel as a Delete action.
 */
package app.calendar5

import android.content.ContentUris
import android.provider.CalendarContract
import schedule.UserCalendarEventId

class DeleteEventAction(
    private val eventId: String,
    private val repository: CalendarRepository5
) {

    suspend fun invoke() {
        val parsedUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId.toLong())
        
        val deletedRows = repository.database.contentResolver.delete(parsedUri, null, null)
        
        // Zero deleted rows means no event had that id; the throw comes before emit, so no Delete
        // action is sent.
        if (deletedRows == 0) {
            throw NoSuchElementException("no calendar event " + eventId)
        }
        
        repository.eventChannel.emit(EventAction.Delete(UserCalendarEventId(eventId)))
    }
}
