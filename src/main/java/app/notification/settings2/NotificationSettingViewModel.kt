/*
 * Holds the UiState shared by the notification-setting composables, plus the repositories they
 * call directly. The flags are written from the composables and from the error handler: a
 * notification-setting failure reported through errorStateHolder sets closeRequiredOnError, which
 * the route observes to dismiss itself.
 */
package app.notification.settings2

import androidx.lifecycle.ViewModel
import app.calendar5.CacheRepository
import app.calendar5.PushTokenApi
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import environment.TimeSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class NotificationSettingViewModel(
    val notificationSettingRepository: CacheRepository,
    val dateTimeProvider: TimeSource,
    val featureOnboardingStateRepository: PushTokenApi,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    /**
     * isSettingEnabled is null until the system notification check finishes.
     */
    data class UiState(
        val canStartSequence: Boolean = false,
        val isSettingEnabled: Boolean? = null,
        val closeRequiredOnError: Boolean = false,
        val hasOpenedOSCalendarConfirmDialog: Boolean = false,
    )

    val mutableUiState = MutableStateFlow(UiState())
    /**
     * uiState is the same MutableStateFlow, so either name can be written through.
     */
    val uiState = mutableUiState
    val errorStateHolder = errorStateHolderFactory.create(
        errorHandler = CloseRequiredErrorHandler {
            makeCloseRequiredOnError()
        },
    )

    private fun makeCloseRequiredOnError() {
        mutableUiState.update { it.copy(closeRequiredOnError = true) }
    }
}
