/*
 * Base of the chain: earlier startedAt sorts first, and compareValues places null first.
 */
package schedule

/**
 * 比較基準１　開始時間が早い
 */
class StartTimeComparator : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int =
        compareValues(o1.startedAt, o2.startedAt)
}
