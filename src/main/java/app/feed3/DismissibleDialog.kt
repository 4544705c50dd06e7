/*
 * Shows a confirm dialog whose title and three button labels are loaded from string resources by
 * id and whose body is the shared image block. A dismiss request and the neutral button both call
 * the same onDismiss callback. No confirm action is passed and the confirm button is disabled.
 */
package app.feed3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.support.AppUtils
import app.ui.components.ConfirmDialog

object DismissibleDialog {

    @Composable
    fun showDialog(onDismiss: () -> Unit) {

        // The caller's default modifier is combined with remembered fill state before it is passed
        // to the dialog.
        val dialogModifier = FillModifiers.withState(Modifier, FillModifiers.rememberState())
        ConfirmDialog(
            title = AppUtils.getString2(2131820667),
            onDismissRequest = onDismiss,
            modifier = dialogModifier,
            dragHandle = null,
            content = DialogComposables.contentLambda,
            confirmButtonText = AppUtils.getString2(2131820951),
            dismissButtonText = AppUtils.getString2(2131820952),
            neutralButtonText = AppUtils.getString2(2131820953),
            action = null,
            enableConfirmButton = false,
            neutralAction = onDismiss,
            needsScroll = false
        )
    }
}
