package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The size of the window that the screens lay their content out in. */
object WindowSizing {
    /** The window's current width; content and dialogs are kept within it. */
    @Composable
    @ReadOnlyComposable
    fun windowWidthDp(): Dp = LocalConfiguration.current.screenWidthDp.dp
}
