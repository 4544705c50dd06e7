/*
 * Lays out a horizontal month pager above a row of month controls. The pager takes the remaining
 * height, drawing each day through DayContent and each month's weekday row through WeekdayHeader.
 * The controls row below it has a fixed scaled height of 50. All navigation the controls report is
 * computed from minDate, not from the pager's current page.
 */
package app.calendar7

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import util.DateUtils
import calendar.MonthContent
import app.calendar.MonthHeight
import calendar.MonthState
import app.ui.TextSizes
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

// Month pages with the month controls below them.
internal class CalendarFrame(
        private val state: MonthState,
        private val minDate: LocalDate,
        private val maxDate: LocalDate,
        private val showAdjacentDays: Boolean,
        private val isEnabled: Boolean,
        private val onMonthChange: (YearMonth) -> Unit,
        private val onDayClick: (LocalDate) -> Unit,
        private val selectedDates: List<LocalDate>,
        private val highlightedDates: List<LocalDate>,
        private val daysOfWeek: List<DayOfWeek>
) : @Composable (BoxScope.() -> Unit) {

    @Composable
    override fun BoxScope.invoke() {
        Column {
            val contentModifier = Modifier
                    .height(TextSizes.scaleDp(50))
            // weight(1f) makes the pager fill whatever height the fixed-height controls leave in
            // the Column.
            MonthContent(
                modifier = Modifier.weight(1f),
                state = state,
                isVertical = false,
                reverseLayout = false,
                contentPadding = null,
                arrangement = MonthHeight.Fill,
                monthContent = DayContent(selectedDates, maxDate, highlightedDates, minDate, onDayClick),
                monthHeader = WeekdayHeader(daysOfWeek),
                monthFooter = { }
            )

            val firstVisibleMonth = DateUtils.toYearMonth(minDate)
            // This is true only when minDate and maxDate are the same day, and it is passed to the
            // controls unchanged.
            val disableInvocation = maxDate.isEqual(minDate)

            CalendarGrid(
                    displayedMonth = firstVisibleMonth,
                    disableInvocation = disableInvocation,
                    showAdjacentDays = showAdjacentDays,
                    isEnabled = isEnabled,
                    onScrollLeft = {
                        onMonthChange(DateUtils.getYearMonthBackward(minDate))
                    },
                    onScrollRight = {
                        onMonthChange(DateUtils.toYearMonth(minDate).plusMonths(1))
                    },
                    onDayClick = {
                        onDayClick(maxDate)
                    },
                    modifier = contentModifier
            )
        }
    }
}
