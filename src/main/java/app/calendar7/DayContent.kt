/*
 * Adapts a per-day calendar slot to DayCell, working out whether the day is selected and
 * forwarding clicks to onDayClick.
 */
package app.calendar7

import app.calendar.DateRange
import java.time.LocalDate
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

internal class DayContent(
    private val selectedDates: List<LocalDate>,
    private val today: LocalDate,
    private val highlightedDates: List<LocalDate>,
    private val minDate: LocalDate,
    private val onDayClick: (LocalDate) -> Unit

) : @Composable (BoxScope.(day: DateRange) -> Unit) {

    @Composable
    override fun BoxScope.invoke(day: DateRange) {

        // This is a linear scan by equality on each cell, so duplicates in selectedDates make no
        // difference.
        val isSelected = selectedDates.any { it == day.date }

        DayCell(
            day,
            today,
            highlightedDates,
            minDate,
            isSelected,
            { d -> onDayClick(d) }
        )
    }
}
