/*
 * Exposes a MutableSharedFlow to collectors as a read-only SharedFlow.
 */
package state

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StateHolder<S> {
    val state = MutableSharedFlow<S>()
    val flow = state.asSharedFlow()
}
