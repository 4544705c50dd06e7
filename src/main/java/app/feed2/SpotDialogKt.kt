/*
 * Shows a vertically scrollable confirmation dialog for deleting a spot, with its title, button
 * labels and cancel text taken from string resources.
 */
package app.feed2

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.ConfirmDialog

@Composable
fun SpotDialog(onDismiss: () -> Unit) {
    // onConfirm is given onDismiss, so confirming runs the same callback as dismissing.
    ConfirmDialog(
        title = stringResource(R.string.spot_delete),
        onDismiss = onDismiss,
        modifier = Modifier.verticalScroll(rememberScrollState()),
        confirmText = stringResource(R.string.spot_delete_button),
        cancelText = stringResource(R.string.cancel),
        onConfirm = onDismiss,
    )
}
