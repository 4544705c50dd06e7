/*
 * Unhides one official event by passing it to replaceEvent, then drops every entry with the same
 * id from the hidden schedule on screen. The filtered list is built from the current state before
 * the update, and if no schedule is loaded the state keeps a null schedule. Cancellation is
 * rethrown. An IllegalStateWrapper is reported as CannotUpdateOfficialEventSettings with no retry,
 * and any other failure is reported with a retry that relaunches this same unhide.
 */
package app.calendar4

import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import app.error2.IllegalStateWrapper
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import schedule.Schedule

internal class UnhideHiddenEventCoroutine(
    private val viewModel: HiddenEventsViewModel,
    private val event: Schedule.OfficialEvent,
) {
    suspend operator fun invoke() {
        try {
            viewModel.officialEventRepository.replaceEvent(event)
            val newEventSchedules = viewModel.uiStateFlow.value.hiddenEventSchedule?.eventSchedules
                ?.filter { it.id != event.id }
                .orEmpty()
            viewModel.uiState.update { uiState ->
                uiState.copy(hiddenEventSchedule = uiState.hiddenEventSchedule?.copy(eventSchedules = newEventSchedules))
            }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: IllegalStateWrapper) {
            viewModel.errorStateHolder.reportError(
                ErrorState.CannotUpdateOfficialEventSettings("UnHideHiddenCalendarSetting"),
                onDismiss = {}
            )
        } catch (cause: Throwable) {
            viewModel.errorStateHolder.reportErrorMessage(
                "UnHideHiddenCalendarSetting",
                cause,
                { viewModel.viewModelScope.launch { UnhideHiddenEventCoroutine(viewModel, event)() } },
                {}
            )
        }
    }
}
