/*
 * Refreshes official events, then turns their loading flag off.
 */
package app.calendar7

import kotlinx.coroutines.flow.update

internal suspend fun CalendarViewModel.clearError() {
    officialEventRepository.refresh()
    mutableUiState.update { current ->
        current.copy(isOfficialEventLoading = false)
    }
}
