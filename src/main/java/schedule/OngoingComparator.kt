/*
 * Ranks schedules for one date: all-day first, then those for which isSpanningDay holds on
 * collection.date in zone, then the rest; schedules in the same tier compare as 0.
 */
package schedule

import java.time.ZoneId

/**
 * 優先度の順番通りにソートするための比較器
 *
 * 全日
 * collection の日付にかかる
 * それ以外
 */
class OngoingComparator(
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
