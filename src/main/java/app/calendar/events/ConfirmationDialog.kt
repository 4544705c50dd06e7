/*
 * Shows a calendar confirmation dialog whose title, message and confirm label come from fixed
 * string resources, passing the caller's confirm and dismiss callbacks straight through.
 */
package app.calendar.events

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.ui.components.ConfirmDialog
import com.jaldavan.aquavast.R

@Composable
fun showConfirmationDialog(
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The confirm button is always enabled, and the dialog's modifier scrolls vertically so a long
  // message stays reachable.
  ConfirmDialog(
    title = stringResource(R.string.calendar_confirm_dialog_title),
    message = stringResource(R.string.calendar_dialog_message),
    confirmText = stringResource(R.string.calendar_confirm_dialog_ok),
    onConfirm = onConfirm, isEnabled = true,
    onDismiss = onDismiss,
    modifier = Modifier
      .verticalScroll(rememberScrollState()),
  )
}
