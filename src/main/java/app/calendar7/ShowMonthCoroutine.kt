package app.calendar7

import util.DateUtils
import calendar.MonthState
import java.time.LocalDate
import java.time.YearMonth

// Marks the month of the selected date as displayed and scrolls the calendar to it.
internal suspend fun ShowMonthCoroutine(
    displayedMonths: MutableSet<YearMonth>,
    selectedDate: LocalDate,
    state: MonthState
) {
    // Mark this month as displayed
    val selectedMonth = DateUtils.toYearMonth(selectedDate)
    // The month is marked before the scroll suspends.
    displayedMonths.add(selectedMonth)

    // Try to find the index of the selected month's page and scroll to it.
    val targetPageIndex = state.pageIndexOf(DateUtils.toYearMonth(selectedDate))
    // When pageIndexOf returns null there is no scroll, but the month stays marked.
    targetPageIndex?.let { state.listState.scrollToItem(it) }
}
