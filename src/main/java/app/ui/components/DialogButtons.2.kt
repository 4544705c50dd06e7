/*
 * Holds private, reusable composable lambdas for dialog buttons: an empty block, plus the CANCEL
 * and OK text labels.
 */
package app.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private val emptyContent: @Composable () -> Unit = { }

private val cancelLabel: @Composable RowScope.() -> Unit = {
    Text("CANCEL")
}

private val okLabel: @Composable RowScope.() -> Unit = {
    Text("OK")
}
