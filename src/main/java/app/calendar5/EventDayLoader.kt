/*
 * Fetches event schedules for one date range and zone, and maps each day into a
 * DailyScheduleCollection. Before returning those days, it replaces the repository's cache with
 * them, keyed by date, zone and language.
 */
package app.calendar5

import app.mapper2.toEventSchedule
import app.mapper2.unwrap
import environment.getLanguage
import environment.getZoneId
import app.net.model.GetEventSchedules
import kotlinx.coroutines.sync.withLock
import schedule.DailyScheduleCollection
import java.time.LocalDate
import java.time.ZoneId

class EventDayLoader(
    private val repository: EventScheduleRepository,
    private val zoneId: ZoneId,
    private val startDate: LocalDate,
    private val endDate: LocalDate
) {
    suspend fun load(): List<DailyScheduleCollection> {
        // The cache key uses the language read before the request
        val language = repository.localeResolver.getLanguage()
        val response = repository.eventSchedulesApi.getEventSchedules(
            langTag = repository.localeResolver.getLanguage(),
            timeZone = zoneId.id,
            fromDate = startDate,
            toDate = endDate
        )

        val data = response.unwrap<GetEventSchedules>()
        val schedules = data.calendars.map { 
            DailyScheduleCollection(
                date = it.date,
                items = it.eventSchedules.map { it.toEventSchedule() },
                holiday = it.holiday
            )
        }
        repository.mutex.withLock {
            // The whole cache is replaced, not merged, so days cached for an earlier range or zone
            // are dropped. If a date appears twice, the last day wins.
            repository.cache = buildMap {
                schedules.forEach { day ->
                    val key = EventScheduleRepository.DailyScheduleCacheKey(day.date, zoneId, language)
                    put(key, day)
                }
            }
        }
        return schedules
    }
}
