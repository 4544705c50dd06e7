/*
 * Second link of the schedule comparator chain: only when StartTimeComparator ties do schedules
 * with isUndefinedEndedAt true sort ahead, because the arguments are swapped.
 */
package schedule

/**
 * 比較基準２　終了日時が定義されていないスケジュールを優先
 */
class AllDayComparator(
    private val previous: StartTimeComparator
) : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int =
        with(previous.compare(o1, o2)) {
            if (this != 0) this else compareValues(o2.isUndefinedEndedAt, o1.isUndefinedEndedAt)
        }
}
