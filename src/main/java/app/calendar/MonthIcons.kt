package app.calendar

import java.time.Month

/** The month badge drawn on the date widget, one for each month: CalendarIconMaps' month table. */
object MonthIcons {
    val byMonth: Map<Month, Int> = CalendarIconMaps.monthIcons
}
