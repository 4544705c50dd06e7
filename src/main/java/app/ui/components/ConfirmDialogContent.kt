/*
 * Holds a confirm dialog's title, message and callbacks. When invoked, it composes ConfirmDialog
 * with those values, an always-enabled confirm button labeled with the common OK string, and a
 * width fixed at 180 dp.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R

class ConfirmDialogContent(
  val title: String,
  val message: String,
  val onConfirm: () -> Unit,
  val onDismiss: () -> Unit
) {
  
  /**
   * The OK label is read through stringResource, so this must run inside composition. The
   * callbacks are forwarded as they are.
   */
  @Composable operator fun invoke() {
    ConfirmDialog(
      confirmText = stringResource(R.string.common_ok),
      isEnabled = true,
      title = title,
      message = message,
      onConfirm = onConfirm,
      onDismiss = onDismiss,
      modifier = Modifier.width(width = 180.dp).padding(vertical = 20.dp)
    )
  }
}
