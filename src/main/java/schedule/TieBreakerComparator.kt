/*
 * Third link: when start time and the undefined-end flag tie, earlier endedAt sorts first.
 */
package schedule

/**
 * 比較基準３　終了時間が早い
 */
class TieBreakerComparator(
    private val previous: AllDayComparator
) : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int =
        with(previous.compare(o1, o2)) {
            if (this != 0) this else compareValues(o1.endedAt, o2.endedAt)
        }
}
