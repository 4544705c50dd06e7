/*
 * Shows content in a full-width dialog sized from the current window height minus the system bar
 * insets. The window bounds come from WindowMetricsCalculator and the insets from
 * rememberInsetsState. The usable height is remembered against both, then a target height 160dp
 * shorter, with a floor of 280dp, is derived from it. The content box takes whichever of the two
 * is smaller. Back press and outside clicks dismiss the dialog only when enabled is true.
 */
package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.window.layout.WindowMetricsCalculator
import app.compose.rememberInsetsState

@Composable
fun showInsetsBar(
    modifier: Modifier = Modifier,
    onDismissRequest: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    val insets by rememberInsetsState(WindowInsets.systemBars)
    val density = LocalDensity.current
    val bounds = WindowMetricsCalculator.getOrCreate()
        .computeCurrentWindowMetrics(LocalContext.current)
        .bounds
    val top = insets.top
    val bottom = insets.bottom
    // Window height left over after the top and bottom insets
    val availableHeight = remember(top, bottom, bounds) {
        // The insets and bounds are pixel values, converted with the current density before
        // subtracting.
        with(density) { bounds.height().toDp() - top.toDp() - bottom.toDp() }
    }
    val dialogHeight = remember(availableHeight) {
        // For 800dp available this gives 640dp; for 400dp the 240dp result is raised to 280dp.
        max(availableHeight - 160.dp, 280.dp)
    }
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            dismissOnBackPress = enabled,
            dismissOnClickOutside = enabled,
            usePlatformDefaultWidth = false
        )
    ) {
        // The min lets the 280dp floor give way on short windows: 250dp available gives a 250dp
        // box.
        Box(modifier = modifier.height(min(dialogHeight, availableHeight))) {
            content()
        }
    }
}
