/*
 * Chooses one of three no-argument actions by caseIndex. Index 0 loads an animation in the
 * AnimationViewModel's scope, and index 1 hides the calendar settings result. Any other index
 * calls clear on a CompatViewModel receiver.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import app.calendar6.CalendarSettingsViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ViewModelActionRef(
    private val caseIndex: Int,
    private val receiver: Any,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
    0 -> {
                val impl = receiver as AnimationViewModel
                impl.viewModelScope.launch {
                    impl.loadAnimation()
                }
            }
    1 -> {
                val impl = receiver as CalendarSettingsViewModel
                impl._uiState.update { currentState ->
                    currentState.copy(showResult = false)
                }
            }
    else -> (receiver as CompatViewModel).clear()
}
    }
}
