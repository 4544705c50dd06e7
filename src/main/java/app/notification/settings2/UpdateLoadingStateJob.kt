/*
 * Reads whether the OS calendar confirm dialog was opened and writes that flag into UI state,
 * together with isSettingEnabled = true, in a single update.
 */
package app.notification.settings2

import kotlinx.coroutines.flow.update

internal class UpdateLoadingStateJob(
    private val controller: NotificationSettingViewModel,
) {
    suspend fun run() {
        // The suspending read happens before update, because update's lambda cannot suspend and
        // may run more than once.
        val hasOpened =
            controller.featureOnboardingStateRepository.hasOpenedOSCalendarConfirmDialog()

        controller.mutableUiState.update {
            it.copy(
                isSettingEnabled = true,
                hasOpenedOSCalendarConfirmDialog = hasOpened,
            )
        }
    }
}
