/*
 * Loads one schedule by event id, picking the source from its ScheduleType. Official entries come
 * from fetchAccount and user calendar entries from a query bounded by the type's start and end
 * millis. Any other type yields null.
 */
package app.calendar10

import helpers.SyncHelper as DataSources
import schedule.Schedule
import schedule.ScheduleType

class ScheduleEntryLoader(
    private val type: ScheduleType,
    private val fetcher: DataSources,
    private val eventId: String
) {
    suspend fun load(): Schedule? {
        return if (type == ScheduleType.Official) {
            fetcher.official.fetchAccount(eventId) as Schedule?
        } else if (type is ScheduleType.UserCalendar) {
            fetcher.userCalendar.queryEventsBetween(
                eventId = eventId,
                calendarId = type.eventId.value,
                begin = type.startAtMills,
                end = type.endAtMills
            )
        } else {
            null
        }
    }
}
