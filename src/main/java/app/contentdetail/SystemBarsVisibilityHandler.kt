package app.contentdetail

import androidx.compose.runtime.MutableState

/**
 * Function object that writes each Boolean it receives into the shared visible state.
 */
internal class SystemBarsVisibilityHandler(private val visibleState: MutableState<Boolean>) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        visibleState.value = p1
    }
}
