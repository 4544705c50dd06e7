/*
 * Places the date and time header inside a labeled row with 16 dp start and 12 dp end padding,
 * passing every argument through unchanged; isExpanded becomes DateTimeHeader's showSecondary, so
 * an expanded header hides the time card.
 */
package app.schedule2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.unit.dp
import java.time.Instant
import java.time.ZoneId

@Composable
fun LabeledHeader(
    label: String,
    state: FocusManager,
    flag: MutableState<Boolean>,
    isExpanded: Boolean,
    secondaryFlag: MutableState<Boolean>,
    date: Instant,
    zone: ZoneId,
    showTime: Boolean) {
    LabeledValueRow(
        label = label,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 12.dp
        )
    ) { DateTimeHeader(state, flag, isExpanded, secondaryFlag, date, zone, showTime) }
}
