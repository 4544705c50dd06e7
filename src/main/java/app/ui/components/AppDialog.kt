package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The app's dialog window. A cancelable dialog is dismissed by back or by a tap outside, which
 * calls onDismiss; a dialog that is not cancelable ignores both.
 */
@Composable
fun AppDialog(
    onDismiss: (() -> Unit)?,
    isCancelable: Boolean,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = { onDismiss?.invoke() },
        properties = DialogProperties(
            dismissOnBackPress = isCancelable,
            dismissOnClickOutside = isCancelable,
        ),
        content = content,
    )
}
