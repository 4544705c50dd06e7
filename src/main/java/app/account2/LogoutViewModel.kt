/*
 * Holds the logout screen's state and runs the logout flow. This class and the separate action
 * classes write to uiStateFlow, and uiState is the read side that recomputes hasSpot from the
 * forecast list. logout marks processing, runs a full sync job, reports failures with a retry, and
 * on success restarts the current activity.
 */
package app.account2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ContentTracker
import app.calendar10.FullSyncContext
import app.calendar10.FullSyncJob
import app.calendar10.ZoneUpdater
import repository.NpfRepository
import app.calendar5.CalendarRepository4
import app.calendar5.ForecastRepository
import app.crashlytics.Crashlytics
import app.errors.ErrorHandler
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.NintendoAccount2
import environment.Environment as Environment2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LogoutViewModel(
    val accountRepository: ZoneUpdater,
    val npfRepository: NpfRepository,
    val sessionRepository: FullSyncContext,
    val announcementRepository: CalendarRepository4,
    val spotRepository: ForecastRepository,
    val analyticsEventTracker: ContentTracker,
    val crashlytics: Crashlytics,
    environment: Environment2,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {

    val uiState: StateFlow<UiState>

    val errorStateHolder: ErrorStateManager

    /**
     * Writable state; hasSpot here is not derived, because uiState overrides it from the
     * forecasts.
     */
    val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            versionName = environment.versionName,
            nintendoAccount = null,
            isLogoutConfirmDialogOpening = false,
            isLogoutProcessing = false,
            hasSpot = false,
            unreadAnnouncementCount = 0L,
        ),
    )

    init {
        // This must stay below uiStateFlow's initializer, because initializers run in order and
        // this reads its value. Upstream is collected only while there are subscribers. Until the
        // forecast flow first emits, hasSpot is false, and a null or empty list also gives false.
        uiState = uiStateFlow
            .combine(spotRepository.getForecasts()) { state, spots ->
                state.copy(
                    hasSpot = !spots.isNullOrEmpty(),
                )
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = uiStateFlow.value,
            )


        errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    }



    fun logout(context: Context) {
        // Ignores repeat calls while a logout is in flight.
        if (uiStateFlow.value.isLogoutProcessing) return

        viewModelScope.launch {
            uiStateFlow.update { state ->
                state.copy(isLogoutProcessing = true)
            }

            try {
                try {
                    // Runs the sync job in a child scope, so its failure arrives here as an
                    // exception.
                    coroutineScope {
                        FullSyncJob(sessionRepository).run()
                    }
                } catch (t: CancellationException) {
                    // Cancellation is rethrown so that it is not reported as a logout error.
                    throw t
                } catch (t: Throwable) {
                    // Retry calls logout again. By then the finally block has cleared the
                    // processing flag, so the guard does not block it.
                    errorStateHolder.reportErrorMessage(
                        message = "Logout",
                        throwable = t,
                        onRetry = { logout(context) },
                        onDismiss = {},
                    )

                    // Skips the activity restart after a failure.
                    return@launch
                }
            } finally {
                // Runs on success, failure and cancellation alike.
                uiStateFlow.update { state ->
                    state.copy(isLogoutProcessing = false)
                }
            }

            (context as Activity).apply {

                // Inside apply, javaClass is the Activity's own class, so this relaunches the same
                // screen and then finishes the current one; context must be an Activity or the
                // cast throws.
                startActivity(Intent(context, javaClass))
                finish()
            }
        }
    }

    data class UiState(
        val versionName: String,
        val nintendoAccount: NintendoAccount2?,
        val isLogoutConfirmDialogOpening: Boolean,
        val isLogoutProcessing: Boolean,
        val hasSpot: Boolean,
        val unreadAnnouncementCount: Long,
    ) {
        /**
         * Examples: 0 gives null, 42 gives "42", 100 gives "99+".
         */
        val unreadAnnouncementLabel: String? = when {
            (unreadAnnouncementCount == 0L) -> null
            (99 < unreadAnnouncementCount) -> "99+"
            else -> unreadAnnouncementCount.toString()
        }
    }

}
