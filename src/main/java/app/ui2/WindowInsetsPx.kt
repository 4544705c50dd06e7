/*
 * Converts window insets to per-side pixel values using the current density and layout direction,
 * and returns them as a State that always holds the values from the latest composition.
 */
package app.ui2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

/** [insets] in pixels, one value per side, updated as the insets change. */
@Composable
fun rememberWindowInsetsPx(insets: WindowInsets): State<WindowInsetsPaddingPx> {
    val density = LocalDensity.current
    val direction = LocalLayoutDirection.current
    // The same State object is kept across recompositions, and each pass replaces its value, so a
    // reader holding it sees inset changes without recomposing.
    return rememberUpdatedState(
        WindowInsetsPaddingPx(
            top = insets.getTop(density),
            bottom = insets.getBottom(density),
            left = insets.getLeft(density, direction),
            right = insets.getRight(density, direction),
        ),
    )
}
