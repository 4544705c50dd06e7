package app.contentdetail

import androidx.compose.runtime.MutableState

/** Passes the current value of [visibilityState] to [onVisibilityChanged]. */
internal class SystemBarsCollector(
    val onVisibilityChanged: StateSetter,
    val visibilityState: MutableState<Boolean>,
) {
    fun collect() {
        // The state is read once per call; later changes are not observed.
        onVisibilityChanged.invoke(visibilityState.value)
    }
}
