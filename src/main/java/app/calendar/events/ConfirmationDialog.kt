package app.calendar.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.support.rememberDialogScrollState
import app.support.verticalScrollWithBar
import app.ui.components.ConfirmDialog

@Composable
fun showConfirmationDialog(
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
) {
  // Confirm maps to onSuccess. The scroll modifier lets the text scroll when it is taller than the
  // space available.
  ConfirmDialog(
    title = stringResource(2131820618),
    text = stringResource(2131820641),
    okText = stringResource(2131820616),
    onSuccess = onConfirm,
    onDismiss = onDismiss,
    modifier = Modifier
      .verticalScrollWithBar(rememberDialogScrollState()),
  )
}
