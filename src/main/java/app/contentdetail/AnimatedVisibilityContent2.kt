/*
 * Renders one of two bodies inside an AnimatedVisibilityScope, choosing by id. The untyped content
 * is cast to match that choice.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.content.playback.ZoomLabel

/** Lambda-class for AnimatedVisibilityScope content blocks. */
internal class AnimatedVisibilityContent2(
    val id: Int,
    val content: Any,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Id 0 needs a MutableState<Float> and shows its current value through ZoomLabel. Any
        // other id needs a composable lambda and invokes it, so a mismatched id and content pair
        // throws at the cast.
        when (id) {
            0 -> @Suppress("UNCHECKED_CAST")
                (content as MutableState<Float>).let { ZoomLabel(it.value) }
            else -> @Suppress("UNCHECKED_CAST")
                (content as @Composable () -> Unit).invoke()
        }
    }
}
