/*
 * When invoked, runs the given action only if the shared Boolean state is true at that moment.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class InvokeIfEnabledContinuation(
    private val action: () -> Unit,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value) action()
    }
}
