/*
 * Shows a two-button dialog asking the user to enable notifications, with title, message and
 * button labels taken from string resources and a width adapted to the current window. Confirm and
 * dismiss callbacks are passed straight through to the caller.
 */
package app.notification.settings2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.jaldavan.aquavast.R
import app.support.AppUtils
import app.ui.components.TwoButtonDialog
import app.ui.layout.adaptiveDialogWidth
import app.ui.layout.currentWindowWidth

@Composable
fun ConfirmationDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val modifier = Modifier.adaptiveDialogWidth(currentWindowWidth())
    TwoButtonDialog(
        title = AppUtils.getString2(R.string.title_notification_push_setting),
        subtitle = AppUtils.getString2(R.string.message_enable_notification_setting_for_confirmation),
        onConfirm = onConfirm,
        onDismiss = onDismiss,
        modifier = modifier,
        confirmText = AppUtils.getString2(R.string.yes_easy),
        lowEmphasisDismissText = AppUtils.getString2(R.string.no_easy),
    )
}
