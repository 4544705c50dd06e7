/*
 * Builds the home screen schedule section from one day's DailyScheduleCollection, computing every
 * list once at construction from the locale, zone and server time. Leading and trailing schedules
 * are merged and then trimmed to a small visible count, which drops from 3 to 2 when upcoming
 * schedules exist.
 */
package app.home.ui

import app.nintendo.model.ServerTime
import common.leadingSchedules
import common.scheduleComparator
import common.trailingSchedules
import common.upcomingScheduleList
import java.text.Collator
import java.time.ZoneId
import java.util.Locale
import schedule.DailyScheduleCollection
import schedule.EmptyScheduleImage
import schedule.header.ScheduleListHeaderUiData

data class HomeScheduleUiData(
    val dailyScheduleCollection: DailyScheduleCollection,
    val locale: Locale,
    val zoneId: ZoneId,
    val serverBasedDateTime: ServerTime,
    val emptyScheduleImage: EmptyScheduleImage,
) {
    val today = dailyScheduleCollection.date
    val dateFormatter = ScheduleListHeaderUiData(today, dailyScheduleCollection.holiday)
    private val collator = Collator.getInstance(locale)

    private val allSchedules = (dailyScheduleCollection.leadingSchedules(
        zoneId,
        locale
    ) { true } + dailyScheduleCollection.trailingSchedules(
        zoneId, locale
    ) { true })
    val upcomingSchedules = dailyScheduleCollection.upcomingScheduleList(zoneId, locale)
    private val limitedUpcomingSchedules = upcomingSchedules.take(3)
    private val maxVisibleCount = if (limitedUpcomingSchedules.isNotEmpty()) 2 else 3

    /**
     * Splits on isAfterEndedAt at the current server instant, and fills the remaining slots from
     * the end of the matching group. For example, with 5 schedules, a limit of 2, 4 matching and 1
     * not, the result is the last matching schedule plus the other one, sorted. If the
     * non-matching group alone reaches the limit, it is kept whole and can exceed it.
     */
    val visibleSchedules = if (allSchedules.size > maxVisibleCount) {
        val (upcoming, current) = allSchedules.partition {
            it.isAfterEndedAt(
                serverBasedDateTime.currentInstant()
            )
        }

        if (current.size < maxVisibleCount && upcoming.isNotEmpty()) {
            val remaining = maxVisibleCount - current.size
            val upcomingToAdd = upcoming.takeLast(remaining)

            (upcomingToAdd + current).sortedWith(scheduleComparator(collator))
        } else {
            current
        }
    } else {
        allSchedules
    }

    val displayedSchedules = visibleSchedules.take(20)
    val isEmpty = allSchedules.isEmpty() && upcomingSchedules.isEmpty()
    val hasMoreSchedules = visibleSchedules.size > 20
    val hasOverflow = visibleSchedules.size > maxVisibleCount
    /**
     * Counts the upcoming schedules beyond the first three; 5 upcoming gives 2.
     */
    val remainingCount = upcomingSchedules.size - limitedUpcomingSchedules.size
}
