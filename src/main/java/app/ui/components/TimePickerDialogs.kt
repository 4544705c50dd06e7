package app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.window.Dialog
import app.notification.UserNotificationSetting.DailyNotification.Timing

/**
 * The time picker dialog of the notification settings: [content] (the picker of [state]) on the
 * picker surface with its cancel and OK buttons; back or a tap outside dismisses it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePickerDialog(
    state: TimePickerState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        TimePickerSurface(content = content, onDismiss = onDismiss, onConfirm = onConfirm)
    }
}

/** The picker of [state]; each time picked is reported to [onTimingChange]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimePicker(
    state: TimePickerState,
    onTimingChange: (Timing) -> Unit,
) {
    timePickerContent(state)()
    LaunchedEffect(state.hour, state.minute) {
        onTimingChange(Timing(hourOfDay = state.hour, minute = state.minute))
    }
}
