/*
 * Sorts into four tiers, lowest first: all-day, starting exactly at startTime with an undefined
 * end, spanning collection.date in zone, then everything else.
 */
package schedule

import java.time.Instant
import java.time.ZoneId

/**
 * 比較基準０　優先度
 *
 * 全日
 * 開始がstartTime かつ 終了日時未定義
 * collection の日付にかかる
 * それ以外
 */
class PriorityComparator(
    private val startTime: Instant,
    private val collection: DailyScheduleCollection,
    private val zone: ZoneId
) : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int {
        fun Schedule.rank(): Int = if (isAllDay) {
            1
        } else if (startedAt == startTime && isUndefinedEndedAt) {
            2
        } else if (isSpanningDay(collection.date, zone)) {
            3
        } else {
            4
        }

        return (o1.rank()).compareTo(o2.rank())
    }
}
