/*
 * Moves the transform to a new scale and offset, starting three coroutines in the caller's scope
 * that run at the same time. The offset target is first clamped into newBounds. Each offset axis
 * then has its limits cleared, animates to the clamped value, and takes newBounds as its limits,
 * so the move is not held to the previous ones.
 */
package app.content.playback

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.util.fastCoerceIn
import timber.log.Timber
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ImageGestureAnimation(
    private val newScale: Float,
    private val newOffset: Offset,
    private val newBounds: Rect,
    private val animatable: TransformState
) {
    fun start(scope: CoroutineScope): Job {
        // Timber applies this tag only to the next log call.
        Timber.tag("ImageContentGesture")
        Timber.d("animateTo(newScale = $newScale, newOffset = $newOffset, newBounds = $newBounds)")

        // Keep the target offset inside the new bounds
        val clampedX = newOffset.x.fastCoerceIn(newBounds.left, newBounds.right)
        // With bounds from -100 to 100 and newOffset.x = 150, clampedX becomes 100.
        val clampedY = newOffset.y.fastCoerceIn(newBounds.top, newBounds.bottom)

        scope.launch {
            animatable.scale.animateTo(newScale)
        }

        // Bounds are lifted while animating and set to the new ones afterwards
        scope.launch {
            animatable.offsetX.apply {
                updateBounds(
                    lowerBound = null,
                    upperBound = null
                )
                animateTo(clampedX)
                // This runs only after the axis reaches clampedX, which already lies within these
                // limits.
                updateBounds(
                    lowerBound = newBounds.left,
                    upperBound = newBounds.right
                )
            }
        }

        // Only the vertical job is returned, so a caller that joins it does not wait for the scale
        // or horizontal animations.
        return scope.launch {
            animatable.offsetY.apply {
                updateBounds(
                    lowerBound = null,
                    upperBound = null
                )
                animateTo(clampedY)
                updateBounds(
                    lowerBound = newBounds.top,
                    upperBound = newBounds.bottom
                )
            }
        }
    }
}
