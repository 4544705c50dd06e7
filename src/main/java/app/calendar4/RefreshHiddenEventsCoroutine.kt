/*
 * Loads the first page of hidden events by calling the repository with a null offset, then clears
 * isLoading and sets the offset to 30 so that loadMore continues from there. Cancellation is
 * rethrown. Any other failure is reported with a retry that launches a fresh refresh and a dismiss
 * that sets closeRequiredOnError.
 */
package app.calendar4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class RefreshHiddenEventsCoroutine(
    private val viewModel: HiddenEventsViewModel,
) {
    suspend operator fun invoke() {
        try {
            val schedule = viewModel.officialEventRepository.deleteById(null)
            viewModel.uiState.update { it.copy(isLoading = false, pagingOffset = 30, hiddenEventSchedule = schedule) }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            viewModel.errorStateHolder.reportErrorMessage(
                "HiddenCalendarSetting",
                cause,
                { viewModel.viewModelScope.launch { RefreshHiddenEventsCoroutine(viewModel)() } },
                { viewModel.uiState.update { it.copy(closeRequiredOnError = true) } }
            )
        }
    }
}
