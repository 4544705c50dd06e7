/*
 * Loads initial screen data: reads whether the random skin setting is on to decide if the user
 * event icon is editable, then fetches the schedule only when none is loaded yet. Failures are
 * reported with a retry that reruns this function and a dismiss that requests leaving the screen.
 */
package app.calendar.events

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal suspend fun ScheduleViewModel.loadInitialData() {
    try {
        val isDefaultIconDisabled = ipSkinRepository.isRandomSkinEnabled()
        uiState.update { prevState ->
            prevState.copy(
                isUserScheduleIconEditable = !isDefaultIconDisabled
            )
        }
        if (uiState.value.schedule == null) {
            fetchSchedule()
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Retrying calls this function again, and dismissing leaves the screen.
        errorStateHolder.reportErrorMessage(
            "GetInitialData",
            e,
            onRetry = { viewModelScope.launch { loadInitialData() } },
            onDismiss = { uiState.update { it.copy(backRequiredOnError = true) } },
        )
    }
}
