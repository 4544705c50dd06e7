/*
 * Shows at most one error at a time. It collects the error manager's state flow with lifecycle
 * awareness and, while the list is non-empty, passes its first entry to the supplied composable.
 * The manager itself is passed along as the listener.
 */
package app.content.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.errors.ErrorStateManager
import app.error2.ErrorState
import app.ui.components.ErrorUiListener

class ErrorContentSlot(
    private val errorState: ErrorStateManager,
    private val errorContent: @Composable (
        Modifier,
        ErrorState,
        ErrorUiListener
    ) -> Unit
) {
    @Composable
    operator fun invoke(errorContentModifier: Modifier) {
        val errors by errorState.stateFlow.collectAsStateWithLifecycle()

        // With an empty list nothing is emitted, so the slot takes no space.
        if (errors.errors.isNotEmpty()) {
            val firstError = errors.errors.first()
            // Passing errorState as the listener requires ErrorStateManager to implement
            // ErrorUiListener.
            errorContent(errorContentModifier, firstError, errorState)
        }
    }
}
