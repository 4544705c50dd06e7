/*
 * Waits according to the state, then calls the current dismiss callback if one is set: 5 s for
 * ordinal 0, or cooldownAt plus 5000 ms for ordinal 1, so 1000 waits 6000 ms.
 */
package app.npf2

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun dismissAfterDelay(
    state: AlarmViewModel.PlaybackState,
    onDismiss: MutableState<(() -> Unit)?>,
    cooldownAt: MutableLongState,
) {
    when (state.ordinal) {
        0 -> delay(5_000L)
        1 -> {
            val target = cooldownAt.longValue
            if (target <= 0L) return
            delay(target + 5_000L)
        }
        else -> return
    }
    onDismiss.value?.invoke()
}
