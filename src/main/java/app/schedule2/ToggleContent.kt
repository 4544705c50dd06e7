/*
 * Wraps showSwitch with enabled fixed to true, passing the checked state and change callback
 * straight through.
 */
package app.schedule2

import androidx.compose.runtime.Composable
import app.ui.components.showSwitch

@Composable
internal fun ToggleContent(
    checked : Boolean,
    onCheckedChange : (Boolean) -> Unit
) {
    showSwitch(
        checked = checked,
        enabled = true,
        onCheckedChange = onCheckedChange
    )
}
