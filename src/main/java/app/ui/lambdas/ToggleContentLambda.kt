package app.ui.lambdas

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.showSwitch

/**
 * The switch is drawn checked as [enabled] is. The toggled value reaches callers only through
 * onSwitchToggled.
 */
class ToggleContentLambda(
    val onSwitchToggled: (Boolean) -> Unit,
    val enabled: Boolean
) {

    @Composable
    operator fun invoke() {
        Spacer(Modifier.width(14.dp))
        showSwitch(
            enabled = enabled,
            checked = enabled,
            onCheckedChange = onSwitchToggled
        )
    }
}
