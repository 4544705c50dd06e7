/*
 * Loads the user notification setting from the repository into the view model state and keeps
 * isLoading true while the load runs. On failure it clears isLoading, keeps the old setting, and
 * reports under GET_USER_NOTIFICATION_SETTING. The view model's ErrorHandler closes the screen for
 * an Unexpected error at that location.
 */
package app.notification.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class UserNotificationSettingFetcher(private val viewModel: NotificationSettingViewModel) {
    suspend fun fetch() {
        viewModel.uiState.update { s ->
            s.copy(isLoading = true)
        }

        try {
            val userNotificationSetting = viewModel.notificationSettingRepository.syncItems(false)
            // The setting and the loading flag are written in one update, so observers never see
            // the new setting while still loading.
            viewModel.uiState.update { s ->
                s.copy(userNotificationSetting = userNotificationSetting, isLoading = false)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as an error.
            throw e
        } catch (e: Throwable) {
            viewModel.uiState.update { s -> s.copy(isLoading = false) }
            viewModel.errorStateHolder.reportError(
                errorState = with(viewModel) { e.toErrorState(GET_USER_NOTIFICATION_SETTING) },
                throwable = e,
            )
        }
    }
}
