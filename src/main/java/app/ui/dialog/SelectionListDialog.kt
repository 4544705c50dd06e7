package app.ui.dialog

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.jaldavan.aquavast.R
import app.ui.components.ConfirmDialog

/**
 * A dialog of options to pick from, with OK and Cancel: the options (content) scroll with
 * [scrollState] in the caller's column; OK calls [onConfirm], Cancel and a tap outside [onDismiss].
 */
@Composable
fun SelectionListDialog(
    scrollState: ScrollState,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    title: String? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    ConfirmDialog(
        confirmText = stringResource(R.string.popup_ok),
        onConfirm = onConfirm,
        title = title,
        content = content,
        dismissText = stringResource(R.string.popup_cancel),
        isEnabled = true,
        onDismiss = onDismiss,
    )
}
