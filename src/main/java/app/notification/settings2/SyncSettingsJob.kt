/*
 * Syncs notification settings through the repository, then reads its cache. It sets
 * closeRequiredOnError only when the sync result is both available and granted and the cached
 * setting is enabled. Any other failure is reported to the error holder, with load as the retry
 * action and removeError as the dismiss action.
 */
package app.notification.settings2

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class SyncSettingsJob(
    private val controller: NotificationSettingViewModel,
) {
    suspend fun run() {
        try {
            val result = controller.notificationSettingRepository.syncItems(true)

            // The cache is read after syncItems returns, so it reflects the result of that sync.
            val newSetting =
                controller.notificationSettingRepository.getCache()

            controller.mutableUiState.update {
                it.copy(
                    closeRequiredOnError =
                        result.available &&
                                result.granted &&
                                newSetting.enabled,
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops rather than showing a
            // GetSetting error.
            throw e
        } catch (e: Throwable) {
            controller.errorStateHolder.reportErrorMessage(
                op = "GetSetting",
                throwable = e,
                call = controller::load,
                dismiss = controller::removeError,
            )
        }
    }
}
