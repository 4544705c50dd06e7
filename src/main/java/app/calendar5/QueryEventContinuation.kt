/*
 * Looks up one calendar event by id in two queries on the IO dispatcher. The first reads the
 * event's date range from the Events table. The second queries Instances within that range for the
 * same event id and maps the first row through readEvents.
 */
package app.calendar5

import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Instances
import schedule.Schedule.UserCalendarEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun queryEvent(provider: CalendarRepository5, eventId: String): UserCalendarEvent? =
    withContext(Dispatchers.IO) {
        val context = provider.context
        var instanceBegin = 0L
        var instanceEnd = 0L

        context.contentResolver.query(
            Events.CONTENT_URI,
            CalendarRepository5.dateColumns,
            "(_id = ?)",
            arrayOf(eventId), null
        )?.use { cursor ->
            if (cursor.moveToFirst()) {
                // The first two columns of dateColumns are read as the range start and end.
                instanceBegin = cursor.getLong(0)
                instanceEnd = cursor.getLong(1)
            }
        }

        // A missing row leaves both values at zero, so a stored zero in either column also counts
        // as not found and returns null.
        if (instanceBegin == 0L || instanceEnd == 0L) return@withContext null

        val uri = Instances.CONTENT_URI.buildUpon().apply {
            appendPath(instanceBegin.toString())
            appendPath(instanceEnd.toString())
        }.build()

        context.contentResolver.query(
            uri,
            CalendarRepository5.eventProjection,
            "event_id = ?",
            arrayOf(eventId), null
        ).use { cursor ->
            provider.readEvents(cursor).firstOrNull()
        }
    }
