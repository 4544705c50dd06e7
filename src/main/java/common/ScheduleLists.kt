package common

import java.text.Collator
import java.time.LocalDate
import java.time.ZoneId
import java.util.Locale
import schedule.AllDayComparator
import schedule.DailyScheduleCollection
import schedule.EventTypeComparator
import schedule.OngoingComparator
import schedule.Schedule
import schedule.StartTimeComparator
import schedule.TieBreakerComparator
import schedule.UpcomingComparator

/**
 * The order of a day's schedule list: earlier start, then an undefined end, then earlier end, then
 * the user's own events, then the names in the locale's collation.
 */
fun scheduleComparator(collator: Collator): Comparator<Schedule> =
    EventTypeComparator(TieBreakerComparator(AllDayComparator(StartTimeComparator())))
        .thenComparing { a, b -> collator.compare(a.name, b.name) }

/**
 * The schedule takes place on [date] in [zoneId]: it starts on the day or runs into it. `Schedule.isOccurringOn` alone
 * is narrower: for an official event it holds only when all-day or running through the whole day.
 */
private fun Schedule.isOnDay(date: LocalDate, zoneId: ZoneId): Boolean {
    val startOfDay = date.atStartOfDay(zoneId).toInstant()
    val startOfNextDay = date.plusDays(1).atStartOfDay(zoneId).toInstant()
    return isOccurringOn(date, zoneId) || startedAt == startOfDay || (startedAt < startOfNextDay && endedAt > startOfDay)
}

/** The shown schedules of the day that are all-day or run across the day, those first. */
fun DailyScheduleCollection.leadingSchedules(
    zoneId: ZoneId,
    locale: Locale,
    predicate: (Schedule) -> Boolean,
): List<Schedule> = visibleItems
    .filter { it.isOnDay(date, zoneId) && (it.isAllDay || it.isSpanningDay(date, zoneId)) && predicate(it) }
    .sortedWith(OngoingComparator(this, zoneId).thenComparing(scheduleComparator(Collator.getInstance(locale))))

/** The shown schedules that start and end within the day. */
fun DailyScheduleCollection.trailingSchedules(
    zoneId: ZoneId,
    locale: Locale,
    predicate: (Schedule) -> Boolean,
): List<Schedule> = visibleItems
    .filter { it.isOnDay(date, zoneId) && !it.isAllDay && !it.isSpanningDay(date, zoneId) && predicate(it) }
    .sortedWith(scheduleComparator(Collator.getInstance(locale)))

/** The shown schedules of the collection that do not take place on its day: those still to come. */
fun DailyScheduleCollection.upcomingScheduleList(zoneId: ZoneId, locale: Locale): List<Schedule> = visibleItems
    .filter { !it.isOnDay(date, zoneId) }
    .sortedWith(UpcomingComparator(this, zoneId).thenComparing(scheduleComparator(Collator.getInstance(locale))))
