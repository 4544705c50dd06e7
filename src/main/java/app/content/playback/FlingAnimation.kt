/*
 * Continues a fling by letting each offset axis of the transform decay from the release velocity
 * inside a rectangle. start launches a separate coroutine in the caller's scope for each axis
 * whose velocity is nonzero, so the horizontal and vertical motions run at the same time and
 * independently, sharing one decay spec.
 */
package app.content.playback

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class FlingAnimation(
    private val velocity: Velocity,
    private val animatable: TransformState,
    private val offsetDecaySpec: DecayAnimationSpec<Float>,
    private val bounds: Rect
) {
    fun start(scope: CoroutineScope) {
        // A zero component skips its axis, so Velocity(0f, 300f) launches only the vertical decay.
        if (velocity.x != 0f) {
            scope.launch {
                animatable.offsetX.apply {
                    // Limits are set before the decay starts, so the motion runs between left and
                    // right of bounds.
                    updateBounds(
                        lowerBound = bounds.left,
                        upperBound = bounds.right
                    )
                    animateDecay(
                        initialVelocity = velocity.x,
                        animationSpec = offsetDecaySpec
                    )
                }
            }
        }
        if (velocity.y != 0f) {
            scope.launch {
                animatable.offsetY.apply {
                    // Same order as the horizontal axis, using top and bottom as limits.
                    updateBounds(
                        lowerBound = bounds.top,
                        upperBound = bounds.bottom
                    )
                    animateDecay(
                        initialVelocity = velocity.y,
                        animationSpec = offsetDecaySpec
                    )
                }
            }
        }
    }
}
