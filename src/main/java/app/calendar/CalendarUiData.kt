package app.calendar

import schedule.Schedule
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/**
 * The schedule one calendar widget render shows: the items of [date] in [zone], taken at [time].
 */
data class CalendarUiData(
    val date: LocalDate,
    val time: Instant,
    val zone: ZoneId,
    val events: List<Schedule>,
) {
    /** How many items the day holds; the widget header shows it as "N events". */
    val eventCount: Int
        get() = events.size
}
