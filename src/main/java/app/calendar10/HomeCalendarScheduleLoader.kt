/*
 * Builds one day's schedule for a fixed date and zone by merging official entries with the user's
 * own calendar events. load fetches both sources at once in the caller's scope and waits for both.
 * The useOfficialEventCache flag sets how findDaySchedule queries the official repository.
 */
package app.calendar10

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import schedule.DailyScheduleCollection
import schedule.Schedule
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime

class HomeCalendarScheduleLoader(
    private val date: LocalDate,
    private val zoneId: ZoneId,
    private val eventScheduleSources: EventScheduleSources,
    private val useOfficialEventCache: Boolean,
) {
    suspend fun load(scope: CoroutineScope): DailyScheduleCollection {
        // The range covers the whole local day, from start of day to LocalTime.MAX
        // (23:59:59.999999999) in zoneId.
        val rangeStart = date.atStartOfDay(zoneId)
        val rangeEnd = date.atTime(LocalTime.MAX).atZone(zoneId)

        // Both jobs start before either is awaited, so the two sources load at the same time.
        val officialDeferred = scope.async { findDaySchedule() }
        val userDeferred = scope.async { filterSchedulesByDate(rangeStart, rangeEnd) }

        val official = officialDeferred.await()
        val userEvents = userDeferred.await()

        // The date and holiday come from the official collection, and the user events come before
        // the official items.
        return official.copy(items = userEvents + official.items)
    }

    /**
     * Falls back to an empty collection with no holiday when no day matches. Only the cache
     * path waits for the network before returning.
     */
    private suspend fun findDaySchedule(): DailyScheduleCollection {
        // The cache path takes the first returned collection whatever its date.
        return if (useOfficialEventCache) {
            eventScheduleSources.officialEventScheduleRepository.syncRange(
                date,
                date,
                zoneId,
                true,
            ).firstOrNull()
        } else {
            // The range runs from date to the next day. find keeps only the entry whose date
            // equals date, so an entry for the next day is ignored.
            eventScheduleSources.officialEventScheduleRepository.syncRange(
                date,
                date.plusDays(1),
                zoneId,
                false,
            ).find { it.date == date }
        } ?: DailyScheduleCollection(
            date = date,
            items = emptyList(),
            holiday = null,
        )
    }

    private suspend fun filterSchedulesByDate(
        rangeStart: ZonedDateTime,
        rangeEnd: ZonedDateTime,
    ): List<Schedule.UserCalendarEvent> {
        // The range query may return events that occursOn then rejects. Only events that occursOn
        // accepts for this date and zone are kept.
        return eventScheduleSources.scheduleDataSource
            .eventsBetween(rangeStart, rangeEnd)
            .filter { it.occursOn(date = date, zoneId = zoneId) }
    }
}
