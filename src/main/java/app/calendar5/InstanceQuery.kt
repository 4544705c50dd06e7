/*
 * Finds a user calendar event first by a direct lookup. If that finds nothing, it queries the
 * calendar provider's instances between beginMillis and endMillis for that event id and returns
 * the first row whose id equals matchKey.
 */
package app.calendar5

import android.provider.CalendarContract
import kotlinx.coroutines.withContext
import schedule.Schedule

/**
 * Finds the first schedule matching an id.
 */
class InstanceQuery(
    private val provider: CalendarRepository5,
    private val eventId: String,
    private val beginMillis: Long,
    private val endMillis: Long,
    private val matchKey: String,
) {
    /**
     * Looks the event up directly, else queries instances and returns the first matching event.
     */
    suspend fun query(): Schedule.UserCalendarEvent? {
        val direct = withContext(provider.dispatcher) { queryEvent(provider, eventId) }
        if (direct != null) return direct

        val uri = CalendarContract.Instances.CONTENT_URI.buildUpon()
            .appendPath(beginMillis.toString())
            .appendPath(endMillis.toString())
            .build()

        // Unlike the direct lookup, this query runs on the caller's context rather than on the
        // provider's dispatcher.
        val cursor = provider.database.contentResolver.query(
            uri,
            CalendarRepository5.eventProjection,
            "event_id = ?",
            arrayOf(eventId),
            null
        )

        return cursor.use {
            val events = provider.readEvents(it)
            events.firstOrNull { it.id == matchKey }
        }
    }
}
