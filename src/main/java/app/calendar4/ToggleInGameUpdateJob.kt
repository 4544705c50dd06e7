/*
 * Persists the in-game calendar enabled flag through the view model's repository, then mirrors it
 * into the view model's state. Cancellation is rethrown. Any other failure is reported with a
 * retry that calls setInGameEnabled with the same value.
 */
package app.calendar4

import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel
import kotlinx.coroutines.flow.update
import kotlin.coroutines.cancellation.CancellationException

internal class ToggleInGameUpdateJob(
    private val viewModel: InGameEventCalendarSettingViewModel,
    private val enabled: Boolean,
) {
    public suspend operator fun invoke() {
        try {
            viewModel.settingRepository.setEnabled(enabled)
            // If inGameCalendarSetting is null, the copy keeps it null, so only the repository
            // write takes effect.
            viewModel.mutableState.update { currentState ->
                currentState.copy(
                    inGameCalendarSetting = viewModel.mutableState.value.inGameCalendarSetting?.copy(
                        enabled = enabled
                    )
                )
            }
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation from being reported as an error.
            throw e
        } catch (throwable: Throwable) {
            viewModel.errorState.reportErrorMessage(
                message = "UpdateInGameEnabled",
                throwable = throwable,
                onRetry = { viewModel.setInGameEnabled(enabled) },
                onDismiss = {},
            )
        }
    }
}
