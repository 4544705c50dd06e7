/*
 * Copies the repository's cached device setting into the view model state. If the device changed
 * from disabled to enabled, it then turns notifications on through the view model.
 */
package app.notification.settings

import kotlinx.coroutines.flow.update

class NotificationSettingLoader(private val viewModel: NotificationSettingViewModel) {
    suspend fun load() {
        val settings = viewModel.notificationSettingRepository.getCache()
        val previous = viewModel.uiState.value

        viewModel.uiState.update { s ->
            s.copy(
                deviceNotificationSetting = settings,
            )
        }

        // The state is updated first because updateNotificationEnabled requires the device setting
        // to be enabled. A null previous setting does not count as disabled.
        if (previous.deviceNotificationSetting?.enabled == false && settings.enabled) {
            viewModel.updateNotificationEnabled(true)
        }
    }
}
