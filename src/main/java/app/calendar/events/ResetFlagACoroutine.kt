/*
 * If the snapshot flags going back after an error, clears that flag in the view model first, then
 * runs the current back action; otherwise nothing happens.
 */
package app.calendar.events

import androidx.compose.runtime.MutableState
import app.calendar8.CalendarDetailUiState
import kotlinx.coroutines.flow.update

private fun resetFlagACoroutine(
    viewModel: ScheduleViewModel,
    state: MutableState<CalendarDetailUiState>,
    backRequiredActions: MutableState<Function0<Unit>>
) {
    // フラグをリセット
    if (state.value.backRequiredOnError) {
        viewModel.uiState.update { it.copy(backRequiredOnError = false) }
        backRequiredActions.value.invoke()
    }
}
