package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The dialog of an error (ErrorScreens): its title, message and, for maintenance, the end time
 * below the message. The button runs [retryAction]; a dismissible error also has [dismissButtonText],
 * which runs [dismissAction], and can be closed from outside.
 */
@Composable
fun CenteredErrorMessage(
    title: String,
    message: String,
    retryAction: () -> Unit,
    buttonText: String,
    dismissAction: () -> Unit,
    dismissButtonText: String,
    isDismissible: Boolean,
    modifier: Modifier = Modifier,
    subMessage: String? = null,
) {
    ConfirmDialog(
        confirmText = buttonText,
        onConfirm = retryAction,
        modifier = modifier,
        title = title,
        message = listOfNotNull(message, subMessage?.takeIf { it.isNotEmpty() }).joinToString("\n"),
        dismissText = dismissButtonText.takeIf { isDismissible && it.isNotEmpty() },
        isEnabled = true,
        onDismiss = if (isDismissible) dismissAction else null,
        isCancelable = isDismissible,
    )
}
