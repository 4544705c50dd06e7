/*
 * Builds a callback that stores the current wall-clock time, in epoch milliseconds, as the last
 * interaction time; ToggleOverlayAction writes the same state.
 */
package app.contentdetail

import androidx.compose.runtime.MutableLongState
import java.time.Instant

fun interface InteractionOccurredAction : () -> Unit {

    companion object {
        fun create(lastInteractionTimeMillisState: MutableLongState): InteractionOccurredAction =
            InteractionOccurredAction {
                lastInteractionTimeMillisState.longValue = Instant.now().toEpochMilli()
            }
    }
}
