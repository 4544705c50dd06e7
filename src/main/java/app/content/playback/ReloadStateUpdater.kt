/*
 * When invoked, copies a non-null step direction into the shared directionState; a null direction
 * leaves the stored value unchanged.
 */
package app.content.playback

import androidx.compose.runtime.MutableState
import app.stepping.StepDirection
import kotlinx.coroutines.CoroutineScope

class ReloadStateUpdater(
    val latestDirection: StepDirection?,
    val directionState: MutableState<StepDirection?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        if (latestDirection != null) {
            directionState.value = latestDirection
        }
    }
}
