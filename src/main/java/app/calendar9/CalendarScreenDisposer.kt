package app.calendar9

import androidx.compose.runtime.DisposableEffectResult
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels [owner] and unregisters [listener] from [state] when disposed.
 *
 * @property owner    The coroutine scope started together with [listener].
 * @property state    The navigation controller [listener] was registered on.
 * @property listener The [ScreenSecurityListener] previously registered on [state].
 */
class CalendarScreenDisposer(
    val owner:    CoroutineScope,
    val state:    NavHostController,
    val listener: ScreenSecurityListener,
) : DisposableEffectResult {

    /**
     * Cancelling the scope stops a pending secureFlagReset so it cannot clear the flag after
     * disposal; removal stops reacting to later destination changes.
     */
    override fun dispose() {
        owner.cancel()
        state.removeOnDestinationChangedListener(listener)
    }
}
