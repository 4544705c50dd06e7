package app.contentdetail

import androidx.compose.runtime.MutableState

/** Propagates system-bar visibility into a mutable Compose state holder. */
internal class SystemBarsVisibilityAdapter(
    val systemBarsState: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Every call overwrites the state; repeated values are not filtered here.
     */
    override fun invoke(visible: Boolean) {
        systemBarsState.value = visible
    }
}
