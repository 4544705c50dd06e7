/*
 * If the snapshot flags going back after a delete, clears that flag in the view model first, then
 * runs the current back action; otherwise nothing happens.
 */
package app.calendar.events

import androidx.compose.runtime.MutableState
import app.calendar8.CalendarDetailUiState
import kotlinx.coroutines.flow.update

private fun resetFlagBCoroutine(
    viewModel: ScheduleViewModel,
    state: MutableState<CalendarDetailUiState>,
    backRequiredActions: MutableState<Function0<Unit>>
) {
    // フラグをリセット
    if (state.value.backRequiredOnDelete) {
        viewModel.uiState.update { it.copy(backRequiredOnDelete = false) }
        backRequiredActions.value.invoke()
    }
}
