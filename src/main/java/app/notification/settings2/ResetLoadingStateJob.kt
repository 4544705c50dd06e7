/*
 * Marks the OS calendar confirm dialog as opened, first in the view model's UI state and then
 * through the onboarding repository.
 */
package app.notification.settings2

import kotlinx.coroutines.flow.update

internal class ResetLoadingStateJob(
    private val controller: NotificationSettingViewModel,
) {
    suspend fun run() {
        controller.mutableUiState.update {
            it.copy(
                hasOpenedOSCalendarConfirmDialog = true,
            )
        }

        // This suspend call runs after the state update, so the UI already shows the flag before
        // it finishes or fails.
        controller.featureOnboardingStateRepository.markOSCalendarConfirmDialogOpened()
    }
}
