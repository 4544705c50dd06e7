/*
 * Shows a labelled row with a switch that reports the new all-day value through onAllDayChange;
 * the caller holds the state and passes it back in.
 */
package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun AllDayContent(
    allDay: Boolean,
    onAllDayChange: (Boolean) -> Unit
) {
    LabeledValueRow(
        modifier = Modifier.padding(start = 16.dp, end = 12.dp),
        label = "終日"
    ) {
        ToggleContent(allDay, onAllDayChange)
    }
}
