package app.contentdetail

import androidx.compose.runtime.MutableState

/**
 * Same as SystemBarsVisibilityHandler, but declared against Function1.
 */
internal class SystemBarsVisibilityRef(private val visibleState: MutableState<Boolean>) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        visibleState.value = p1
    }
}
