package app.compose

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.core.graphics.Insets

/**
 * The current sizes of [insets] in pixels (left, top, right, bottom), as a state that follows them:
 * a reader recomposes when the bars or the keyboard change.
 */
@Composable
fun rememberInsetsState(insets: WindowInsets): State<Insets> {
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    return rememberUpdatedState(
        Insets.of(
            insets.getLeft(density, direction),
            insets.getTop(density),
            insets.getRight(density, direction),
            insets.getBottom(density),
        )
    )
}
