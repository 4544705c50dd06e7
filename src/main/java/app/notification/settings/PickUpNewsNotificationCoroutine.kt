/*
 * Same optimistic flow for pick-up news notifications: the UI flag updates first, then fetchItems
 * runs with the new value, and any non-cancellation failure restores the old flag and reports an
 * error.
 */
package app.notification.settings

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

suspend fun NotificationSettingViewModel.pickUpNewsNotificationCoroutine(value: Boolean) {
    val previousValue = uiState.value.userNotificationSetting?.pickUpNewsNotificationEnabled

    // Show the new value right away; it is restored if the update fails.
    uiState.update {
        it.copy(
            userNotificationSetting =
                it.userNotificationSetting?.copy(
                    pickUpNewsNotificationEnabled = value,
                ),
        )
    }

    try {
        notificationSettingRepository.fetchItems(
            value,
        )
    } catch (e: CancellationException) {
        throw e
    } catch (t: Throwable) {
        uiState.update {
            it.copy(
                userNotificationSetting =
                    it.userNotificationSetting?.copy(pickUpNewsNotificationEnabled = previousValue ?: false),
            )
        }

        val error =
            t.toErrorState(
                "UPDATE_PICK_UP_NEWS_NOTIFICATION_ENABLED",
            )
        errorStateHolder.reportError(error, throwable = t)
    }
}
