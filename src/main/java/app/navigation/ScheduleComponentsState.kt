package app.navigation

import java.time.LocalDate
import schedule.Schedule

/**
 * What the home feed's schedule section does on a tap: a schedule opens its detail sheet, a date
 * opens the calendar tab on that date.
 */
class ScheduleComponentsState(
    val onClickSchedule: (Schedule) -> Unit,
    val onClickDate: (LocalDate) -> Unit,
)
