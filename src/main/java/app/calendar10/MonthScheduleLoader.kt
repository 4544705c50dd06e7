/*
 * Builds one DailyScheduleCollection for each day of a month. Official schedules are fetched by
 * date range and user calendar events by zoned time range, both at once. Each day then merges the
 * user events that occur on it with that day's official items and holiday.
 */
package app.calendar10

import schedule.DailyScheduleCollection
import schedule.Schedule
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.ZonedDateTime

class MonthScheduleLoader(
    private val dependencies: ScheduleDependencies,
    private val month: YearMonth
) {
    /**
     * If either async fails, the other is cancelled and the exception propagates from load.
     */
    suspend fun load(): List<DailyScheduleCollection> = coroutineScope {
        val zoneId = dependencies.dateTimeProvider.zoneId
        val startDate = month.atDay(1)
        val endDate = month.atEndOfMonth()
        // The range runs from the start of the first day to LocalTime.MAX on the last, e.g.
        // February 2024 spans 1st 00:00 to 29th 23:59:59.999999999 in zoneId.
        val calendarStart = startDate.atStartOfDay(zoneId)
        val calendarEnd = endDate.atTime(LocalTime.MAX).atZone(zoneId)
        val official = async {
            OfficialScheduleFetcher(dependencies, startDate, endDate, zoneId).fetch()
        }
        val user = async {
            CalendarEventsFetcher(dependencies, calendarStart, calendarEnd).fetch()
        }
        val officialDays = official.await()
        val userEvents = user.await()
        (1..month.lengthOfMonth()).map {
            val target = LocalDate.of(month.year, month.month, it)
            // A day absent from the official list gets no official items and a null holiday.
            val officialDay = officialDays.find { it.date == target }
            val officialSchedules = officialDay?.items.orEmpty()
            val userSchedules = userEvents.filter {
                it.occursOn(
                    date = target,
                    zoneId = zoneId
                )
            }
            // User events are listed before official schedules.
            DailyScheduleCollection(
                date = target,
                items = userSchedules.plus(officialSchedules),
                holiday = officialDay?.holiday
            )
        }
    }

    class CalendarEventsFetcher(
        private val dependencies: ScheduleDependencies,
        private val start: ZonedDateTime,
        private val end: ZonedDateTime
    ) {
        suspend fun fetch(): List<Schedule.UserCalendarEvent> {
            return coroutineScope {
                dependencies.calendarRepository.eventsBetween(start, end)
            }
        }
    }

    class OfficialScheduleFetcher(
        private val dependencies: ScheduleDependencies,
        private val start: LocalDate,
        private val end: LocalDate,
        private val zoneId: ZoneId
    ) {

        suspend fun fetch(): List<DailyScheduleCollection> {
            return dependencies.officialEventScheduleRepository.syncRange(start, end, zoneId, false)
        }
    }
}
