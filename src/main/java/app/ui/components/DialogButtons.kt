/*
 * Defines reusable row-scoped Compose button labels reading OK and CANCEL for dialog buttons.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val okButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "OK")
}

val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "CANCEL")
}
