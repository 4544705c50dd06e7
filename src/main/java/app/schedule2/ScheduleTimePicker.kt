/*
 * Shows a 24-hour Material time picker in a dialog, starting at the given hour and minute, and
 * reports the picked values only on confirm.
 */
package app.schedule2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.ui.components.TimePickerSurface
import app.ui.components.timePickerContent

/**
 * The form's time picker: a dialog on [hour]:[minute]; OK reports the picked hour and minute.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showTimePicker(
    hour: Int,
    minute: Int,
    onHourAndMinuteSelect: (Int, Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // The initial values are read only when the state is first remembered, so later changes to
    // hour or minute don't move an open picker.
    val state = rememberTimePickerState(initialHour = hour, initialMinute = minute, is24Hour = true)
    Dialog(onDismissRequest = onDismiss) {
        // Confirm reads state.hour and state.minute at click time.
        TimePickerSurface(
            content = timePickerContent(state),
            onDismiss = onDismiss,
            onConfirm = { onHourAndMinuteSelect(state.hour, state.minute) },
        )
    }
}
