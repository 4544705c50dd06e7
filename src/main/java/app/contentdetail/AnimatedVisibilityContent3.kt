/*
 * Wraps a composable taking a modifier and size, and calls it with a bare Modifier and ContentSize
 * when invoked inside an animated visibility scope.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize

class AnimatedVisibilityContent3(
    val content: @Composable (Modifier, DpSize) -> Unit,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        content(Modifier, ContentSize)
    }
}
