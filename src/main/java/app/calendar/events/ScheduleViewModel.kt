/*
 * Keeps the detail-screen state for one schedule, identified by IDs read from the saved-state
 * arguments, in a single MutableStateFlow. Public methods launch work in viewModelScope and write
 * the results back into that flow. Failures go to an error holder built in init around
 * ErrorHandler, which for some error kinds sets backRequiredOnError instead of using the default
 * handling. Both back flags stay set until clearRequiredState resets them.
 */
package app.calendar.events

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ContentTracker
import app.calendar10.SyncContext
import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepository3
import app.calendar5.DataStoreApi
import app.calendar5.ForecastRepository
import app.calendar8.CalendarDetailUiState
import environment.AndroidLocaleResolver
import environment.TimeSource
import app.error2.ErrorState
import app.error2.IllegalStateWrapper
import app.errors.ErrorStateManager
import app.errors.ErrorStateManagerFactory
import auth.SessionManager
import helpers.SyncHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import schedule.Schedule
import schedule.ScheduleNotificationSetting
import schedule.ScheduleType
import java.util.concurrent.CancellationException

public final class ScheduleViewModel(
    savedStateHandle: SavedStateHandle,
    status: SyncHelper,
    settingsRepository: SessionManager,
    cacheRepository: SyncContext,
    officialEventRepository: CalendarRepository3,
    userCalendarEventRepository: CalendarDataSource,
    ipSkinRepository: DataStoreApi,
    spotRepository: ForecastRepository,
    aquavastEventTracker: ContentTracker,
    dateTimeProvider: TimeSource,
    localeResolver: AndroidLocaleResolver,
    errorStateHolderFactory: ErrorStateManagerFactory
) : ViewModel() {
    public final val status: SyncHelper = status
    public final val settingsRepository: SessionManager = settingsRepository
    public final val cacheRepository: SyncContext = cacheRepository
    public final val officialEventRepository: CalendarRepository3 = officialEventRepository
    public final val userCalendarEventRepository: CalendarDataSource = userCalendarEventRepository
    public final val ipSkinRepository: DataStoreApi = ipSkinRepository
    public final val spotRepository: ForecastRepository = spotRepository
    public final val aquavastEventTracker: ContentTracker = aquavastEventTracker
    /**
     * A missing key throws IllegalArgumentException while the view model is being built, and a
     * value of another type fails the cast.
     */
    public final val scheduleId: String = (savedStateHandle.get<Any>("schedule_id") ?: throw IllegalArgumentException("Required value was null.")) as String
    public final val scheduleType: ScheduleType = (savedStateHandle.get<Any>("schedule_type") ?: throw IllegalArgumentException("Required value was null.")) as ScheduleType
    /**
     * Unlike the ID and type, this argument is optional and is null when absent.
     */
    public final val target: Schedule? = savedStateHandle.get<Any>("target_schedule") as Schedule?
    @JvmField
    public final val uiState: MutableStateFlow<CalendarDetailUiState> = MutableStateFlow(CalendarDetailUiState(dateTimeProvider.zoneId, localeResolver.appLocale, this.target, false, null, false, false, false, false, false, false, false))
    /**
     * This is a read-only view of the same flow, while deleteUserEvent writes through uiState
     * directly.
     */
    public final val uiStateFlow: StateFlow<CalendarDetailUiState> = this.uiState
    public final val errorStateHolder: ErrorStateManager

    init {
        // The handler calls back into this view model; uiState is already initialized by the time
        // init runs, so the callback can update it.
        val backRequiredErrorHandler = ErrorHandler(::makeBackRequiredOnError)
        this.errorStateHolder = errorStateHolderFactory.create(backRequiredErrorHandler)
    }

    public final suspend fun fetchSchedule() {
        val schedule: Schedule? = this.status.getSchedule(this.scheduleType, this.scheduleId)
        // A missing user calendar event is reported instead of shown as an empty schedule.
        if (schedule != null || this.scheduleType !is ScheduleType.UserCalendar) {
            // For non-user types, a null result still overwrites the schedule in state with null.
            this.uiState.update { it.copy(schedule = schedule) }
        } else {
            this.errorStateHolder.reportError(ErrorState.CalendarNotExistError("FetchSchedule", false))
        }
    }

    public fun launchSchedule() {
        val schedule: Schedule? = this.uiState.value.schedule
        // require throws IllegalArgumentException before anything is launched when the state holds
        // no schedule or a non-official one.
        require(schedule is Schedule.OfficialEvent)
        this.viewModelScope.launch { updateOfficialVisibility(schedule) }
    }

    public fun clearRequiredState() {
        this.uiState.update { it.copy(backRequiredOnDelete = false, backRequiredOnError = false) }
    }

    public fun loadSpot(spotId: String) {
        // The flag is set before the launch so loading shows at once; the finally block clears it
        // on success, a missing URL, an error or cancellation.
        this.uiState.update { it.copy(isLoadingSpot = true) }
        this.viewModelScope.launch {
            try {
                val spot = spotRepository.getSpot(spotId)
                val uri = spot.navigationUrl
                if (uri != null) {
                    uiState.update { it.copy(spotUrl = uri) }
                } else {
                    errorStateHolder.reportError(ErrorState.ContentIsNoLongerAvailable("FetchSpot"))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // Retry calls loadSpot again, which sets the loading flag and launches a fresh
                // coroutine.
                errorStateHolder.reportErrorMessage("FetchSpot", e, { loadSpot(spotId) }, { })
            } finally {
                uiState.update { it.copy(isLoadingSpot = false) }
            }
        }
    }

    public fun updateNotificationSetting(setting: ScheduleNotificationSetting) {
        // The schedule is captured when the call is made, and the repository result later replaces
        // whatever schedule the state holds by then.
        val schedule: Schedule = this.uiState.value.schedule
            ?: throw IllegalArgumentException("Required value was null.")
        this.viewModelScope.launch {
            try {
                val updated: Schedule = settingsRepository.updateNotificationSetting(schedule, setting)
                uiState.update { it.copy(schedule = updated) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: IllegalStateWrapper) {
                // This failure offers only a dismiss with no retry; other failures below offer a
                // retry that repeats with the same setting and re-reads the schedule from state.
                errorStateHolder.reportError(ErrorState.IllegalStateError("UpdateNotificationSetting"), onDismiss = { })
            } catch (e: Throwable) {
                errorStateHolder.reportErrorMessage("UpdateNotificationSetting", e, { updateNotificationSetting(setting) }, { })
            }
        }
    }

    private fun makeBackRequiredOnError() {
        this.uiState.update { it.copy(backRequiredOnError = true) }
    }

    // Sends the user back for errors that leave the screen without content.
    public class ErrorHandler(action: () -> Unit) : app.errors.ErrorHandler {
        public final val action: () -> Unit
        /**
         * Everything this handler does not take over is passed to the default handler.
         */
        public final val delegate: app.errors.ErrorHandler

        init {
            val defaultHandler = app.errors.ErrorHandler.DefaultErrorHandler()
            this.action = action
            this.delegate = defaultHandler
        }

        override fun onError(errorState: ErrorState, onRetry: (() -> Unit)?) {
            // onError is forwarded unchanged, so the redirect applies only to handleError.
            this.delegate.onError(errorState, onRetry)
        }

        override suspend fun handleError(
            errorState: ErrorState,
            actions: app.errors.ErrorActions,
            onDismiss: (() -> Unit)?
        ) {
            // For example, a spot with no navigation URL reports ContentIsNoLongerAvailable, which
            // runs the action and sets backRequiredOnError. An IllegalStateError goes to the
            // delegate instead. On the action path, onDismiss is not invoked.
            if (errorState !is ErrorState.Unexpected
                && errorState !is ErrorState.CalendarNotExistError
                && errorState !is ErrorState.ContentIsNoLongerAvailable) {
                this.delegate.handleError(errorState, actions, onDismiss)
            } else {
                this.action.invoke()
            }
        }
    }
}
