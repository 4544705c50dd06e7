/*
 * Declares suspending operations to observe, fetch, remove, refresh and load events, with untyped
 * results for the first two.
 */
package app.calendar5

import schedule.Schedule

interface EventDataSource : Completable {
    suspend fun observeEvents(id: String): Any?
    suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any?
    suspend fun removeEvent(eventId: String)
    suspend fun refreshEvents()
    suspend fun loadAllEvents()
}
