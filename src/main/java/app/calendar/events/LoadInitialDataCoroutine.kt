package app.calendar.events

import java.util.concurrent.CancellationException

internal suspend fun ScheduleViewModel.loadInitialData() {
    try {
        // The flag is negated, so icons stay editable only when the default icon is not disabled.
        val isDefaultIconDisabled = ipSkinRepository.loadAll()
        _uiState.update { prevState ->
            prevState.copy(
                isUserScheduleIconEditable = !isDefaultIconDisabled
            )
        }
        // A retry reruns this whole function, but an already loaded schedule is not fetched again.
        if (_uiState.value.schedule == null) {
            fetchSchedule()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Retrying calls this function again, and dismissing falls back to updateViewStateSafe.
        errorStateHolder.reportErrorMessage(
            location = "GetInitialData",
            throwable = e,
            onUpdate = ::loadInitialData,
            onDismiss = ::updateViewStateSafe,
        )
    }
}
