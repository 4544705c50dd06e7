package schedule.list

import schedule.DailyScheduleCollection
import schedule.Schedule
import schedule.StartTimeComparator
import java.text.Collator
import java.time.Instant
import java.time.ZoneId
import java.util.Locale

/*
 * The items a day of the calendar list shows apart from its "other" schedules: the official
 * all-day events (special days), the official timed events running on the day (rainbow days)
 * and the user's own calendar events of the day (holiday events). Hidden items are left out;
 * each list is ordered by start time, then by name in the locale's collation.
 */

/** Orders schedules by their name in [collator]'s order. */
class ScheduleToStringComparator(private val collator: Collator) : Comparator<Schedule> {
    override fun compare(o1: Schedule, o2: Schedule): Int = collator.compare(o1.name, o2.name)
}

private fun List<Schedule>.ordered(locale: Locale): List<Schedule> =
    sortedWith(StartTimeComparator().thenComparing(ScheduleToStringComparator(Collator.getInstance(locale))))

/** Official all-day events of the day that are not "other" events; with [now], those ended by then are left out. */
fun DailyScheduleCollection.toSpecialDayItems(zoneId: ZoneId, locale: Locale, now: Instant?): List<Schedule> =
    visibleItems
        .filter { it is Schedule.OfficialEvent && it.isAllDay && !it.isOtherOn(date, zoneId) && it.isOccurringOn(date, zoneId) }
        .filter { now == null || !it.isAfterEndedAt(now) }
        .ordered(locale)

/** Official timed events running on the day that are not "other" events; with [now], those ended by then are left out. */
fun DailyScheduleCollection.toRainbowDayItems(zoneId: ZoneId, locale: Locale, now: Instant?): List<Schedule> =
    visibleItems
        .filter { it is Schedule.OfficialEvent && !it.isAllDay && !it.isOtherOn(date, zoneId) && it.isOccurringOn(date, zoneId) }
        .filter { now == null || !it.isAfterEndedAt(now) }
        .ordered(locale)

/** The user's calendar events that fall on the day. */
fun DailyScheduleCollection.toHolidayEventItems(zoneId: ZoneId, locale: Locale): List<Schedule> =
    visibleItems
        .filter { it is Schedule.UserCalendarEvent && it.isPinnedOn(date, zoneId) }
        .ordered(locale)
