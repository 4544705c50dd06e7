package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The window's size as the screens lay themselves out against it: the root NavHost, bottom sheets
 * and centred dialog cards take it as their widest width.
 */
object WindowSizing {
    /**
     * The current window width in dp. It is read from the configuration, so it follows rotation
     * and multi-window resizes.
     */
    @Composable
    @ReadOnlyComposable
    fun windowWidthDp(): Dp = LocalConfiguration.current.screenWidthDp.dp
}
