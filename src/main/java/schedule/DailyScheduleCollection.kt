/*
 * Groups one date's schedules with an optional holiday name, computing visibleItems once at
 * construction.
 */
package schedule

import java.time.LocalDate

data class DailyScheduleCollection(
    val date: LocalDate,
    val items: List<Schedule>,
    val holiday: String?
) {
    val visibleItems: List<Schedule> = items.filter { !it.isHidden }
}
