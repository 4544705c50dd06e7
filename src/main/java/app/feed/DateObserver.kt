/*
 * Reloads the magazine for the schedule date in the UI state each time the date state holder
 * emits. It uses the zone the time provider reports at that moment.
 */
package app.feed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun DateObserver(viewModel: HomeViewModel) {
    viewModel.dateStateHolder.stateFlow().collect {
        val zoneId = viewModel.timeProvider.zoneId()
        val scheduleDate = viewModel.uiStateFlow.value.scheduleDate
        if (scheduleDate != null) {
            with(viewModel) {
                // Launched on its own, so collecting dates is not held up while a load runs.
                viewModelScope.launch {
                    loadMagazineForDateCoroutine(
                        scheduleDate = scheduleDate,
                        zoneId = zoneId
                    )
                }
            }
        }
    }
}
