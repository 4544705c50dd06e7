/*
 * Shows a dialog with one radio row per CalendarDuration, labelled with its minute count. The pick
 * is kept in local state seeded from selectedDuration. Tapping a row only moves that state, OK
 * passes it to onConfirm, and dismissing drops it.
 */
package app.calendar6

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.nintendo.model.CalendarDuration
import app.ui.components.RadioOptionItem
import app.ui.dialog.SelectionListDialog

/** Picks the default length of a new event; OK hands the chosen [CalendarDuration] to [onConfirm]. */
@Composable
fun CalendarDurationSettingDialog(
    selectedDuration: CalendarDuration,
    onConfirm: (CalendarDuration) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the pending pick across recomposition and configuration changes. It
    // has no key, so a new selectedDuration does not reset it while the dialog stays shown.
    var selectedItem by rememberSaveable { mutableStateOf(selectedDuration) }
    val scrollState = rememberScrollState()

    SelectionListDialog(
        scrollState = scrollState,
        onConfirm = { onConfirm(selectedItem) },
        onDismiss = onDismiss,
        title = "予定時間",
    ) {
        // A weight with fill = false lets the list shrink and scroll when the rows do not fit,
        // without stretching it when they do.
        Column(
            modifier = Modifier
                .weight(1f, fill = false)
                .verticalScroll(scrollState)
                .padding(top = 16.dp, bottom = 10.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Rows follow the enum's declaration order.
            CalendarDuration.entries.forEach { duration ->
                RadioOptionItem(
                    text = "${duration.minutes}分",
                    selected = duration == selectedItem,
                    onSelected = { selectedItem = duration },
                )
            }
        }
    }
}
