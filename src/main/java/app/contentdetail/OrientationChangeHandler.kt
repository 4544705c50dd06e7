/*
 * Applies a requested screen orientation to the activity and, when the orientation changed, first
 * resets initialConsumed to false in the shared session state.
 */
package app.contentdetail

import android.app.Activity
import androidx.compose.runtime.MutableState
import app.content.playback.SessionLifecycleState

private class OrientationChangeHandler(
    private val contentState: MutableState<SessionLifecycleState>,
    private val activity: Activity?
) : (Int, Boolean) -> kotlin.Unit {
    override fun invoke(orientation: Int, orientationChanged: Boolean) {
        if (orientationChanged) {
            contentState.value = contentState.value.copy(initialConsumed = false)
        }
        // With a null activity the orientation request is skipped, but the state reset above still
        // happens.
        activity?.requestedOrientation = orientation
    }
}
