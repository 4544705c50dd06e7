/*
 * collect reads the state's current value once and hands it to onState.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.ui2.WindowInsetsPaddingPx

class StateCollector(val onState: (WindowInsetsPaddingPx) -> Unit, val stateFlow: MutableState<WindowInsetsPaddingPx>) {
    fun collect() {
        onState(stateFlow.value)
    }
}
