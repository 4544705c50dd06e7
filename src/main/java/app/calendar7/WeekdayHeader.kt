package app.calendar7

import app.calendar.MonthData
import app.ui.TextSizes
import java.time.DayOfWeek
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable

/**
 * The header depends only on daysOfWeek, so every month gets an identical row.
 */
internal class WeekdayHeader(
    private val daysOfWeek: List<DayOfWeek>
) : @Composable (ColumnScope.(month: MonthData) -> Unit) {

    @Composable
    override fun ColumnScope.invoke(month: MonthData) {
        // Create a Modifier to style the weekday header row.
        val modifier = androidx.compose.ui.Modifier
            .height(TextSizes.scaleDp(36)) // Height of the row
        // The row height is scaled with text size, like the other calendar rows.
        WeekDayHeader(daysOfWeek, modifier)
    }
}
