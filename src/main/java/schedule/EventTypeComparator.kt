/*
 * Fourth link of the chain: when all earlier criteria tie, UserCalendarEvent schedules sort before
 * others, because the type checks are passed in swapped order.
 */
package schedule

/**
 * 比較基準４　クライアント作成か否かの比較
 */
class EventTypeComparator(
    private val previous: TieBreakerComparator
) : Comparator<Schedule> {

    override fun compare(o1: Schedule, o2: Schedule): Int =
        with(previous.compare(o1, o2)) {
            if (this != 0) this else compareValues(o2 is Schedule.UserCalendarEvent, o1 is Schedule.UserCalendarEvent)
        }
}
