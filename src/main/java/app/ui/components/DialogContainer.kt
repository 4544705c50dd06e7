package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.theme2.AppStyleProvider

/**
 * A cancelable dialog window whose content sits on the modal container's rounded surface; back or a
 * tap outside calls [onDismiss].
 */
@Composable
fun DialogContainer(
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    AppDialog(onDismiss = onDismiss, isCancelable = true) {
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = AppStyleProvider.styleLocal.current.modalContainerColor,
            content = content,
        )
    }
}
