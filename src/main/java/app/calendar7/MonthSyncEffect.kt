package app.calendar7

import util.DateUtils
import calendar.MonthState
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the calendar to the month of the selected date when another month is shown.
internal fun MonthSyncEffect(
    selectedDate: LocalDate,
    state: MonthState,
    coroutineScope: CoroutineScope,
    displayedMonths: MutableSet<YearMonth>
) {
    val selectedMonth = DateUtils.toYearMonth(selectedDate)

    // Nothing is launched when the selected month is already shown.
    if (selectedMonth == state.uiState.value.displayed) return

    val job = coroutineScope.launch {
        ShowMonthCoroutine(displayedMonths, selectedDate, state)
    }

    // invokeOnCompletion also runs on cancellation, so the month is recorded even when the scroll
    // never finishes.
    job.invokeOnCompletion {
        val selectedMonth = DateUtils.toYearMonth(selectedDate)
        displayedMonths.add(selectedMonth)
    }
}
