package app.ui.layout

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The width of the window the composition is shown in. */
@Composable
fun currentWindowWidth(): Dp = LocalConfiguration.current.screenWidthDp.dp

/** A dialog as wide as [windowWidth] less a margin on each side, and no wider than a phone's. */
fun Modifier.adaptiveDialogWidth(windowWidth: Dp): Modifier =
    widthIn(max = minOf(windowWidth - 48.dp, 360.dp))
