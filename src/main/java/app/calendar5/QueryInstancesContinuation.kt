/*
 * Lists event instances that overlap a time window for the given calendars. It queries the
 * Instances content URI on the IO dispatcher and maps the cursor through readEvents.
 */
package app.calendar5

import android.database.Cursor
import android.provider.CalendarContract.Instances
import schedule.Schedule.UserCalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.ZonedDateTime

internal suspend fun queryInstances(
    helper: CalendarRepository5,
    start: ZonedDateTime,
    end: ZonedDateTime,
    calendarIds: List<String>
): List<UserCalendarEvent> = withContext(Dispatchers.IO) {
    val startMillis = start.toInstant().toEpochMilli()
    val endMillis = end.toInstant().toEpochMilli()

    val uri = Instances.CONTENT_URI.buildUpon().apply {
        appendPath(startMillis.toString())
        appendPath(endMillis.toString())
    }.build()

    // Ids such as 3 and 7 become "calendar_id IN (3,7)". The ids are written into the selection
    // text, so no selection arguments are passed.
    val ids = calendarIds.joinToString(separator = ",")
    val selection = "calendar_id IN ($ids)"

    val cursor: Cursor? = helper.context.contentResolver.query(
        uri,
        CalendarRepository5.eventProjection,
        selection,
        arrayOf(),
        null
    )

    cursor.use { helper.readEvents(it) }
}
