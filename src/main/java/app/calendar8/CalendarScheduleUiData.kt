/*
 * Builds one day's display data from a DailyScheduleCollection: a header grid, special-day items,
 * the visible schedules in sorted order, and the ids of the official events among them. All
 * derived properties are computed once, at construction. Equality, hashing and toString use only
 * the four constructor values.
 */
package app.calendar8

import app.nintendo.model.ServerTime
import schedule.DailyScheduleCollection
import schedule.OngoingComparator
import schedule.Schedule
import schedule.header.ScheduleListHeaderUiData
import schedule.list.ScheduleToStringComparator
import schedule.list.toHolidayEventItems
import schedule.list.toRainbowDayItems
import schedule.list.toSpecialDayItems
import java.text.Collator
import java.time.ZoneId
import java.util.Locale

class CalendarScheduleUiData @JvmOverloads constructor(
    val dailyScheduleCollection: DailyScheduleCollection,
    val locale: Locale = Locale.getDefault(),
    val zoneId: ZoneId,
    val serverBasedDateTime: ServerTime
) {

    val date = dailyScheduleCollection.date

    val calendarGrid = ScheduleListHeaderUiData(date, dailyScheduleCollection.holiday)
    /**
     * The result runs special days first, then rainbow days, then holiday events, because each
     * step puts the new items in front of the list built so far.
     */
    val specialDays =
        dailyScheduleCollection.toHolidayEventItems(zoneId, locale)
            .let { dailyScheduleCollection.toRainbowDayItems(zoneId, locale, null).plus(it) }
            .let { dailyScheduleCollection.toSpecialDayItems(zoneId, locale, null).plus(it) }
    /**
     * Keeps only items for which isOtherOn(date, zoneId) holds. They are ordered by
     * OngoingComparator, and ties are broken by comparing their text with a collator for the
     * locale.
     */
    val schedules: List<Schedule> =
            Collator.getInstance(locale).let { collator ->
                dailyScheduleCollection.visibleItems
                        .filter { it.isOtherOn(date, zoneId) }
                        .sortedWith(OngoingComparator(dailyScheduleCollection, zoneId).thenComparing(ScheduleToStringComparator(collator)))
            }
    /**
     * Official events are gathered from schedules first, then from specialDays. Duplicates are
     * kept.
     */
    val announcementIds = schedules
            .plus(specialDays)
            .filterIsInstance<Schedule.OfficialEvent>()
            .map { it.id }

    /**
     * Derived properties are not compared, so two instances are equal when their four inputs are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarScheduleUiData) return false

        if (dailyScheduleCollection != other.dailyScheduleCollection) return false
        if (locale != other.locale) return false
        if (zoneId != other.zoneId) return false
        if (serverBasedDateTime != other.serverBasedDateTime) return false

        return true
    }

    /**
     * Combines the same four fields, in the same order, as equals, which keeps hashCode consistent
     * with equals.
     */
    override fun hashCode(): Int {
        var result = dailyScheduleCollection.hashCode()
        result = 31 * result + locale.hashCode()
        result = 31 * result + zoneId.hashCode()
        result = 31 * result + serverBasedDateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarScheduleUiData(dailyScheduleCollection=$dailyScheduleCollection, locale=$locale, zoneId=$zoneId, serverBasedDateTime=$serverBasedDateTime)"
    }

}
