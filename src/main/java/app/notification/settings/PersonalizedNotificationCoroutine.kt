/*
 * Toggles personalized notifications optimistically: the UI flag flips first, then loadDetails
 * runs with the new value, and on failure the flag is rolled back and an error is reported.
 */
package app.notification.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun NotificationSettingViewModel.personalizedNotificationCoroutine(value: Boolean) {
    // Null when no setting is loaded yet.
    val previousValue = uiState.value.userNotificationSetting?.personalizedNotificationEnabled

    // Show the new value right away; it is restored if the update fails.
    uiState.update {
        it.copy(
            userNotificationSetting =
                it.userNotificationSetting?.copy(
                    personalizedNotificationEnabled = value,
                ),
        )
    }

    try {
        notificationSettingRepository.loadDetails(
            value,
        )
    } catch (e: CancellationException) {
        // Cancellation must propagate rather than count as a failed update.
        throw e
    } catch (t: Throwable) {
        uiState.update {
            it.copy(
                userNotificationSetting =
                    it.userNotificationSetting?.copy(personalizedNotificationEnabled = previousValue == true),
            )
        }

        val error =
            t.toErrorState(
                "UPDATE_PERSONALIZED_NOTIFICATION_ENABLED",
            )
        errorStateHolder.reportError(error, throwable = t)
    }
}
