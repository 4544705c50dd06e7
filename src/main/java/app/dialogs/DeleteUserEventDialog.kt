package app.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.ui.components.ConfirmDialog

/** Asks before a (non-recurring) user calendar event is deleted: OK deletes, Cancel or a tap outside does not. */
@Composable
fun DeleteUserEventDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    ConfirmDialog(
        confirmText = stringResource(R.string.dialog_ok),
        onConfirm = onConfirm,
        title = stringResource(R.string.delete_user_event_title),
        dismissText = stringResource(R.string.dialog_cancel),
        isEnabled = true,
        onDismiss = onDismiss,
    )
}
