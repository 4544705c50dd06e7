/*
 * Uses the same three-tier ranking as OngoingComparator: all-day, then schedules spanning
 * collection.date in zone, then the rest, lower tier first.
 */
package schedule

import java.time.ZoneId

class UpcomingComparator(
    private val collection: DailyScheduleCollection,
    private val zone: ZoneId
) : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int {
        fun Schedule.rank(): Int =
            if (isAllDay) 1
            else if (isSpanningDay(collection.date, zone)) 2
            else 3

        return (o1.rank()).compareTo(o2.rank())
    }
}
