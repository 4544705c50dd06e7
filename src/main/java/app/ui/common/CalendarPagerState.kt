package app.ui.common

import java.time.YearMonth

/** The month the calendar shows, and the months it can page to. */
class CalendarPagerState(
    val min: YearMonth,
    val max: YearMonth,
) {
    fun previous(month: YearMonth): YearMonth? = month.minusMonths(1).takeIf { !it.isBefore(min) }
    fun next(month: YearMonth): YearMonth? = month.plusMonths(1).takeIf { !it.isAfter(max) }
}
