package app.calendar4

import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

internal class ToggleInGameUpdateJob(
    private val viewModel: CalendarSettingViewModel,
    private val enabled: Boolean,
) {
    public suspend operator fun invoke() {
        try {
            // The setting is stored first, so the UI shows the new value only after the write
            // succeeds.
            viewModel.settingRepository.setEnabled(enabled)
            viewModel._uiState.update { currentState ->
                currentState.copy(
                    inGameCalendarSetting = viewModel._uiState.value.inGameCalendarSetting?.copy(
                        enabled = enabled
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation stops the coroutine instead of being reported as an error.
            throw e
        } catch (throwable: Throwable) {
            viewModel.errorStateHolder.handleError(
                taskName = "UpdateInGameEnabled",
                throwable = throwable,
                onRetry = { viewModel.setInGameEnabled(enabled) },
                onError = {},
            )
        }
    }
}
