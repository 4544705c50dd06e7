/*
 * Acts as a suspend block over a CoroutineScope that ignores the scope and never suspends. When
 * the constructor flag is set, it calls resetScreenOrientation if shouldRestoreOrientation allows
 * it, then calls onClose.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that, when [shouldAutoClose] is set, restores the screen orientation
 * if needed and then closes.
 */
class AutoCloseCoroutine(
    private val shouldAutoClose: Boolean,
    private val onClose: () -> Unit,
    private val visibilityState: MutableState<Boolean>,
    private val playerController: StateSetter,
    private val onOrientationRequest: (Int, Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        invokeSuspend()
    }

    private fun invokeSuspend() {
        // With the flag false, neither the orientation handling nor onClose runs.
        if (!shouldAutoClose) {
            return
        }
        if (shouldRestoreOrientation(visibilityState)) {
            resetScreenOrientation(playerController, onOrientationRequest, true)
        }
        // onClose runs after any orientation reset, whether or not a reset was needed.
        onClose.invoke()
    }
}
