/*
 * Callback object that writes each Boolean it receives into the given mutable state.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState

class SystemBarsVisibilityCallback(
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        state.value = value
    }
}
