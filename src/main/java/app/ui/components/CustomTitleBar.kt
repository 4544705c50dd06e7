package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A full-screen overlay over the current screen (the intro's "how to make an account" page).
 * Back or [onDismissRequest] closes it; [content] draws the whole page, its own close button
 * included.
 */
@Composable
fun CustomTitleBar(
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
        content = content,
    )
}
