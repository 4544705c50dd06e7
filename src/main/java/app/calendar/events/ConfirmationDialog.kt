package app.calendar.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
    message = stringResource(2131820641),
    confirmText = stringResource(2131820616),
    onConfirm = onConfirm, isEnabled = true,
    onDismiss = onDismiss,
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
  )
}
