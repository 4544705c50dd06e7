/*
 * When invoked, hands the shared Boolean state's current value to the callback; the scope argument
 * goes unused.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private class NotifyStateContinuation(
    private val callback: (Boolean) -> Unit,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = callback(state.value)
}
