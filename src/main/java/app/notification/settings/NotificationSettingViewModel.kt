/*
 * Holds the notification settings screen state in a MutableStateFlow and combines it with the
 * current account to expose uiStateFlow. Errors go through an error holder built with this class's
 * own ErrorHandler. The helper classes in this package read and write uiState and the repository
 * directly. updateNotificationEnabled writes the user flag optimistically and runs the repository
 * calls in a job keyed by name, so a newer request cancels the older one. Pending jobs are
 * cancelled in onCleared.
 */
package app.notification.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error2.ErrorState
import app.errors.ErrorActions
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.NetworkException
import app.notification.DeviceNotificationSetting
import app.notification.NotificationSetting
import app.notification.UserNotificationSetting
import app.calendar5.AccountService
import app.calendar5.CacheRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * These are the error location keys. ErrorHandler matches GET_USER_NOTIFICATION_SETTING to close
 * the screen, and UPDATE_NOTIFICATION_ENABLED also keys pendingJobs.
 */
internal const val GET_USER_NOTIFICATION_SETTING = "GetUserNotificationSetting"
internal const val UPDATE_NOTIFICATION_ENABLED = "UPDATE_NOTIFICATION_ENABLED"
internal const val UPDATE_ENABLED_CALENDAR_NOTIFICATION = "UPDATE_ENABLED_CALENDAR_NOTIFICATION"

class NotificationSettingViewModel(
    val notificationSettingRepository: CacheRepository,
    val npfRepository: AccountService,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    // Network failures are reported as unexpected errors at the given location.
    internal fun Throwable.toErrorState(location: String): ErrorState {
        return if (this is NetworkException) {
            ErrorState.Unexpected(location)
        } else {
            // Any other throwable is handed to ErrorState.ErrorMapper with the same location.
            ErrorState.ErrorMapper.mapToErrorStateOrDefault(
                this,
                errorLocation = location,
            )
        }
    }

    data class UiState(
        val userNotificationSetting: UserNotificationSetting? = null,
        val deviceNotificationSetting: DeviceNotificationSetting? = null,
        val needEnabledNotificationOnDevice: Boolean = false,
        val shouldCloseScreen: Boolean = false,
        val isLoading: Boolean = false,
        val isPersonalizedNotificationAvailable: Boolean = false,
    ) {
        /**
         * This is declared in the class body, so it is left out of equals and recomputed on every
         * copy. It stays null until both settings are loaded. The overall enabled value needs both
         * flags: for example, device true and user false gives false.
         */
        val notificationSummary: NotificationSetting? =
            if (userNotificationSetting == null || deviceNotificationSetting == null) {
                null
            } else {
                NotificationSetting(
                    enabled = deviceNotificationSetting.enabled && userNotificationSetting.enabled,
                    pickUpNewsNotificationEnabled = userNotificationSetting.pickUpNewsNotificationEnabled,
                    calendarEventNotificationEnabled = userNotificationSetting.calendarEventNotificationEnabled,
                    personalizedNotificationEnabled = userNotificationSetting.personalizedNotificationEnabled,
                    dailyNotification = userNotificationSetting.dailyNotification,
                )
            }
    }

    /**
     * This is mutable and internal so the loader, fetcher and updater classes can change it.
     * Screens observe uiStateFlow instead.
     */
    internal val uiState = MutableStateFlow(UiState())
    /**
     * isPersonalizedNotificationAvailable is true only when the account country, uppercased with
     * Locale.ENGLISH so the device locale cannot change the result, equals "JP". A null account or
     * null country gives false.
     */
    val uiStateFlow: StateFlow<UiState> = uiState.combine(
        npfRepository.getCurrentNintendoAccount(),
    ) { state, account ->
        state.copy(
            isPersonalizedNotificationAvailable = account?.country?.uppercase(Locale.ENGLISH) == "JP",
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), uiState.value)

    /**
     * This is declared after uiState, so the inner ErrorHandler can update it.
     */
    val errorStateHolder = errorStateHolderFactory.create(
        ErrorHandler(),
    )

    /**
     * Holds at most one job per key. Only UPDATE_NOTIFICATION_ENABLED is used here.
     */
    private val pendingJobs = mutableMapOf<String, Job>()
    override fun onCleared() {
        pendingJobs.values.forEach(Job::cancel)
        pendingJobs.clear()
    }

    // Closes the screen when loading the user setting failed unexpectedly; other errors go to the default handler.
    inner class ErrorHandler : app.errors.ErrorHandler {
        /**
         * The default handler that receives everything not intercepted below.
         */
        private val delegate = app.errors.ErrorHandler.DefaultErrorHandler()

        override fun onError(errorState: ErrorState, onRetry: (() -> Unit)?) {
            delegate.onError(errorState, onRetry)
        }

        override suspend fun handleError(
            errorState: ErrorState,
            actions: ErrorActions,
            onDismiss: (() -> Unit)?,
        ) {
            // Unexpected errors at any other location go to the default handler.
            when (errorState) {
                is ErrorState.Unexpected -> {
                    when (errorState.errorLocation) {
                        GET_USER_NOTIFICATION_SETTING -> {
                            // Only sets the close flag; the delegate is not called for this case.
                            uiState.update { it.copy(shouldCloseScreen = true) }
                        }

                        else -> {
                            delegate.handleError(errorState, actions, onDismiss)
                        }
                    }
                }

                else -> {
                    delegate.handleError(errorState, actions, onDismiss)
                }
            }
        }
    }

    fun updateNotificationEnabled(enabled: Boolean) {
        // The device setting must be loaded and enabled. Otherwise the user flag is left as it is,
        // and the screen is asked to prompt for enabling notifications on the device.
        if (uiState.value.deviceNotificationSetting?.enabled == true) {
            // Cancelling the earlier job keeps rapid toggles from racing. The cancelled job
            // rethrows CancellationException, so it neither rolls back nor reports.
            pendingJobs.remove(UPDATE_NOTIFICATION_ENABLED)?.cancel()
            pendingJobs[UPDATE_NOTIFICATION_ENABLED] = viewModelScope.launch {
                val previous = uiState.value.userNotificationSetting?.enabled
                uiState.update { s ->
                    s.copy(
                        userNotificationSetting = s.userNotificationSetting?.copy(
                            enabled = enabled,
                        ),
                    )
                }

                try {
                    // prefetch runs only when disabling, and always before deleteItem. A failure
                    // in either call rolls back the flag.
                    if (!enabled) {
                        notificationSettingRepository.prefetch()
                    }
                    notificationSettingRepository.deleteItem(enabled)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Restores the captured flag, or false if none was loaded.
                    uiState.update { s ->
                        s.copy(
                            userNotificationSetting = s.userNotificationSetting?.copy(enabled = previous ?: false),
                        )
                    }

                    // Reported under UPDATE_NOTIFICATION_ENABLED, so ErrorHandler passes
                    // Unexpected states to the default handler.
                    errorStateHolder.reportError(
                        errorState = e.toErrorState(UPDATE_NOTIFICATION_ENABLED),
                        throwable = e,
                    )
                }
            }
        } else {
            uiState.update { s ->
                s.copy(needEnabledNotificationOnDevice = true)
            }
        }
    }
}
