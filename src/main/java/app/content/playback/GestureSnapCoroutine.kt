/*
 * Snaps a transform state straight to a given scale and offset when invoked with a coroutine
 * scope. Scale, horizontal offset and vertical offset each change in their own launched coroutine,
 * so the three run concurrently. Only the vertical offset's job is returned, so a caller that
 * joins it waits for that one alone.
 */
package app.content.playback

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class GestureSnapCoroutine(
    val newScale: Float,
    val newOffset: Offset,
    val newBounds: Rect,
    val state: TransformState
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {

        Timber.tag("ImageContentGesture")
        Timber.d("snapTo(newScale = $newScale, newOffset = $newOffset, newBounds = $newBounds)")

        // snap scale
        scope.launch {
            state.scale.snapTo(newScale)
        }

        // snap offsetX, bounded by the left and right edges
        scope.launch {
            state.offsetX.updateBounds(newBounds.left, newBounds.right)
            state.offsetX.snapTo(newOffset.x)
        }

        // snap offsetY, bounded by the top and bottom edges
        return scope.launch {
            // The bounds are updated before the snap, so the snap runs against the new top and
            // bottom edges.
            state.offsetY.updateBounds(newBounds.top, newBounds.bottom)
            state.offsetY.snapTo(newOffset.y)
        }
    }
}
