/*
 * Shows the selected calendar's name as the value in a labeled row.
 */
package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nintendo.model.UserCalendar
import androidx.compose.material3.Text

@Composable
fun ScheduleLabelContent(
    calendar: UserCalendar,
) {
    LabeledValueRow(
        modifier = Modifier.padding(start = 16.dp, top = 3.dp, end = 9.dp, bottom = 3.dp),
        label = "カレンダー",
    ) {
        Text(text = calendar.name)
    }
}
