/*
 * Records the requested action on the view model, then starts a SaveScheduleAction run in
 * viewModelScope and returns at once without waiting for it to finish.
 */
package app.schedule2

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EventSetupCoroutine(
    viewModel: ScheduleViewModel,
    action: EventAction
) {
    viewModel.eventAction = action
    viewModel.viewModelScope.launch {
        SaveScheduleAction(
            viewModel = viewModel,
            initialUiState = action
        ).run()
    }
}
