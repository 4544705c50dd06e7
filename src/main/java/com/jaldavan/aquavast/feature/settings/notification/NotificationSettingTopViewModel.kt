/*
 * Drives the notification settings screen. onChangeEnabled either flags that device notifications
 * must be turned on, or optimistically changes the global user setting, rolling it back and
 * reporting the error if the update fails. The error holder's handler sends Reload errors to a
 * refresher, which closes the screen only for the GetUserNotificationSetting key, and passes every
 * other error to the default handler. Running jobs are tracked by key and cancelled on clear.
 * UiState derives a summary from both settings.
 */
package com.jaldavan.aquavast.feature.settings.notification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errorstate.ErrorState
import errorstate.ErrorStateActions
import errorstate.ErrorStateHandler
import errorstate.ErrorStateHolderFactory
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import network.OfflineException
import notification.DeviceNotificationSetting
import notification.NotificationSummary
import notification.UserNotificationSetting
import repository.NotificationSettingRepository

internal class NotificationSettingTopViewModel(
    val notificationSettingRepository: NotificationSettingRepository,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = mutableUiState

    val errorStateHolder = errorStateHolderFactory.create(
        ReloadingErrorStateHolder(UserSettingRefresher()),
    )

    // Running jobs by error key, cancelled when the same action starts again
    private val jobs = LinkedHashMap<String, Job>()

    /**
     * An OfflineException becomes a Reload for the same key. For "UPDATE_NOTIFICATION_ENABLED",
     * the Reload reaches the refresher, which ignores that key, so nothing further is shown.
     */
    private fun toErrorState(throwable: Throwable, key: String): ErrorState =
        if (throwable is OfflineException) ErrorState.Reload(key) else ErrorState.fromThrowable(throwable, key)

    override fun onCleared() {
        // Cancels every tracked job, then empties the map so no finished job stays referenced.
        for ((_, job) in jobs) {
            job.cancel()
        }
        jobs.clear()
    }

    fun onChangeEnabled(enabled: Boolean) {
        // A null device setting counts as disabled and takes the else branch.
        if (mutableUiState.value.deviceNotificationSetting?.isEnabled == true) {
            // Cancels a still-running earlier toggle so that only the latest request can change or
            // roll back the state.
            jobs["UPDATE_NOTIFICATION_ENABLED"]?.cancel()
            jobs["UPDATE_NOTIFICATION_ENABLED"] = viewModelScope.launch {
                // If the user setting is null, copy is skipped, so the state stays null.
                val previousEnabled = mutableUiState.value.userNotificationSetting?.isNotificationAllowedGlobal
                // Show the new value at once and roll it back if the update fails
                mutableUiState.update { state ->
                    state.copy(
                        userNotificationSetting = state.userNotificationSetting?.copy(isNotificationAllowedGlobal = enabled),
                    )
                }
                try {
                    notificationSettingRepository.updateNotificationEnabled(enabled)
                } catch (e: CancellationException) {
                    // Rethrowing stops a cancelled job from rolling back or reporting over the
                    // newer toggle.
                    throw e
                } catch (e: Throwable) {
                    // Restores the value read before the change, and a null previous value becomes
                    // false.
                    mutableUiState.update { state ->
                        state.copy(
                            userNotificationSetting = state.userNotificationSetting?.copy(
                                isNotificationAllowedGlobal = previousEnabled ?: false,
                            ),
                        )
                    }
                    errorStateHolder.handleError(toErrorState(e, "UPDATE_NOTIFICATION_ENABLED"), throwable = e)
                }
            }
        } else {
            mutableUiState.update { it.copy(needEnabledNotificationOnDevice = true) }
        }
    }

    // Closes the screen when loading the user setting needs a reload
    private inner class UserSettingRefresher {
        fun refresh(key: String) {
            // Any other key returns without changing the state.
            if (key != "GetUserNotificationSetting") return
            mutableUiState.update { it.copy(shouldCloseScreen = true) }
        }
    }

    private class ReloadingErrorStateHolder(
        private val userSettingRefresher: UserSettingRefresher,
        private val delegate: ErrorStateHandler = ErrorStateHandler.Default(),
    ) : ErrorStateHandler by delegate {
        override suspend fun handle(
            errorState: ErrorState,
            actions: ErrorStateActions,
            retry: () -> Unit,
        ) {
            // A Reload never reaches the default handler, so it gets no default handling.
            if (errorState is ErrorState.Reload) {
                userSettingRefresher.refresh(errorState.key)
                return
            }
            delegate.handle(errorState, actions, retry)
        }
    }

    data class UiState(
        val userNotificationSetting: UserNotificationSetting? = null,
        val deviceNotificationSetting: DeviceNotificationSetting? = null,
        val needEnabledNotificationOnDevice: Boolean = false,
        val shouldCloseScreen: Boolean = false,
        val isLoading: Boolean = false,
    ) {
        /**
         * Computed once per UiState copy. It is enabled only when both the device and the global
         * user setting allow it; for example, device on and user off gives false.
         */
        val notificationSummary = if (userNotificationSetting !== null && deviceNotificationSetting !== null) {
            NotificationSummary(
                deviceNotificationSetting.isEnabled && userNotificationSetting.isNotificationAllowedGlobal,
                userNotificationSetting.sharedCommunityCount,
                userNotificationSetting.isOtherNotificationAllowed,
            )
        } else {
            null
        }
    }
}
