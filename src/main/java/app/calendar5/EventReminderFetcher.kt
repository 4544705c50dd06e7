/*
 * Requests the hidden event schedules near the given event in the provider's current zone, and
 * wraps the mapped list together with the server's next-page flag.
 */
package app.calendar5

import app.mapper2.toEventSchedule
import app.mapper2.unwrap
import environment.getLanguage
import environment.getZoneId
import app.net.model.GetHiddenEventSchedules
import schedule.HiddenEventSchedule

class EventReminderFetcher(
    private val repository: EventScheduleRepository,
    private val eventId: Long?
) {
    suspend fun fetch(): HiddenEventSchedule {
        val response = repository.eventSchedulesApi.fetchReminders(
            langTag = repository.localeResolver.getLanguage(),
            timeZone = repository.dateTimeProvider.getZoneId().id,
            fromDate = null, toDate = null, playDate = null, numPage = null, today = null, from = null,
            fetchAround = 30L,
            eventId = eventId
        )

        val data = response.unwrap<GetHiddenEventSchedules>()
        // A null list from the server becomes an empty list, so the result always carries a
        // non-null list.
        val eventSchedules = data.eventSchedules?.map { it.toEventSchedule() } ?: emptyList()
        
        return HiddenEventSchedule(
            eventSchedules = eventSchedules,
            existNextPage = data.existNextPage
        )
    }
}
