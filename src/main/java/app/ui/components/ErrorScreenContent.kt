/*
 * Holds the arguments for a ConfirmDialog and shows it when the object is invoked, passing them in
 * order with a fixed 220 dp width.
 */
package app.ui.components

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ErrorScreenContent(
    val title: String,
    val onRetry: () -> Unit,
    val isEnabled: Boolean,
    val buttonText: String,
    val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke() {
        ConfirmDialog(title, onRetry, Modifier.width(220.dp), isEnabled, buttonText, onDismiss)
    }
}
