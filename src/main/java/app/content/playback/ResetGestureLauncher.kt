/*
 * Returns the transform state to identity, with scale 1 and both offsets 0. Each value is snapped
 * without animation in its own coroutine launched on the given scope. Only the vertical offset's
 * job is returned.
 */
package app.content.playback

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ResetGestureLauncher(
    val state: TransformState
) : suspend (CoroutineScope) -> Job {

    override suspend fun invoke(scope: CoroutineScope): Job {
        // scale back to 1f
        scope.launch {
            state.scale.snapTo(1f)
        }

        // offsetX → 0, without bounds
        scope.launch {
            val offsetX = state.offsetX
            // Clearing the bounds before the snap leaves the offset unconstrained when it is set
            // to 0.
            offsetX.updateBounds(null, null)
            offsetX.snapTo(0f)
        }

        // offsetY → 0, without bounds
        return scope.launch {
            val offsetY = state.offsetY
            offsetY.updateBounds(null, null)
            offsetY.snapTo(0f)
        }
    }
}
