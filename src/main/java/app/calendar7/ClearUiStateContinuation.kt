/*
 * Refreshes schedules, then turns the schedule loading flag off.
 */
package app.calendar7

import kotlinx.coroutines.flow.update

internal suspend fun CalendarViewModel.clearUiState() {
    scheduleRepository.refresh()
    mutableUiState.update { current ->
        current.copy(isScheduleLoading = false)
    }
}
