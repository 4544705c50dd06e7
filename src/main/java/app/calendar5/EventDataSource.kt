package app.calendar5

import schedule.Schedule

/**
 * Every member suspends, so callers must run inside a coroutine.
 */
interface EventDataSource : Repository {
    suspend fun observeEvents(officialEvent: Schedule.OfficialEvent)
    suspend fun fetchCalendars(id: String)
    suspend fun removeEvent(eventId: String)
    suspend fun refreshEvents()
    suspend fun loadAllEvents()
}
