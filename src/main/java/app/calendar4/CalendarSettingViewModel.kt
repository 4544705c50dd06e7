/*
 * Backs the calendar settings screen with one UiState, published read-only through uiState. init
 * loads the remote settings and the stored first day of week. updateProfileForInit and
 * updateProfileForChange load the device calendars and the hidden ids. Every change writes to its
 * store first and mirrors into the state only if that write returns. Any other failure goes to
 * errorStateHolder with a retry, and with a dismiss that sets closeRequiredOnError.
 */
package app.calendar4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ScheduleDataSource
import app.calendar5.ConfigStore
import app.content2.CalendarSetting
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CalendarConfig
import app.nintendo.model.UserCalendar
import app.calendar10.CalendarRepository as Navigator
import app.repository.AppRepository
import widget.WidgetSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * navigator supplies device calendars and userCalendarRepository the hidden calendar ids.
 * settingRepository holds the five flags, aquavastPreferencesDataStore the first day of week, and
 * widgetAccessor redraws widgets.
 */
class CalendarSettingViewModel(
    private val navigator: Navigator,
    private val userCalendarRepository: ScheduleDataSource,
    private val settingRepository: ConfigStore,
    private val aquavastPreferencesDataStore: AppRepository,
    private val widgetAccessor: WidgetSource,
    errorStateHolderFactory: ErrorStateManagerFactory
) : ViewModel() {

    /**
     * Starts with isLoading true and calendarSetting null, so the toggles have no values until
     * init succeeds.
     */
    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    /**
     * Created once per ViewModel. Each failure is reported here with a tag naming the operation.
     */
    val errorStateHolder = errorStateHolderFactory
        .create(ErrorHandler.DefaultErrorHandler())

    // Flags the screen to be closed because of an error.
    fun dismissError() = uiStateFlow.update { it.copy(closeRequiredOnError = true) }

    /**
     * Writes newReleaseEnabled. The four methods below repeat this shape for the other flags.
     */
    fun setReminderEnabled(enabled: Boolean) {
        // Example: with newReleaseEnabled true, calling with true returns here with no write. When
        // calendarSetting is still null, null == enabled is false, so the write still happens.
        if (uiStateFlow.value.calendarSetting?.newReleaseEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            // runCatching also catches CancellationException. onFailure rethrows it so cancelling
            // viewModelScope still stops the coroutine instead of reporting an error.
            runCatching {
                // The state changes only after this returns, so a failed write leaves the switch
                // showing its old value.
                settingRepository.updateFlags(newReleaseEnabled = enabled)
                uiStateFlow.update {
                    // A null calendarSetting stays null after the copy. The write has still been
                    // sent.
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(newReleaseEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The tag "CalendarSetting" is shared by all five toggles. Dismissing the error
                // marks the screen to close rather than restoring anything.
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = ToggleAction(this@CalendarSettingViewModel, enabled, 0), onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Maps the directEnabled parameter of updateFlags to nintendoDirectEnabled in the state.
     */
    fun setVisibleInTray(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.nintendoDirectEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.updateFlags(directEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(nintendoDirectEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // The retry action is built by FlagAction from this ViewModel and the same value.
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = FlagAction(0, this@CalendarSettingViewModel, enabled), onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Maps onlineServiceEnabled in the store to nintendoSwitchOnlineEnabled in the state.
     */
    fun setEventsOnTop(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.nintendoSwitchOnlineEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.updateFlags(onlineServiceEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(nintendoSwitchOnlineEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // A retry reenters through the early-return check. If another call has already
                // stored the value, the retry does nothing.
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { setEventsOnTop(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Maps personalizedEnabled one to one between store and state.
     */
    fun setDaysOnly(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.personalizedEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.updateFlags(personalizedEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(personalizedEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { setDaysOnly(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for otherEventEnabled.
     */
    fun changeOtherEventEnabled(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.otherEventEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.updateFlags(otherEventEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(otherEventEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { changeOtherEventEnabled(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /** Loads the calendar settings (GET setting/calendar) and the first day of the week stored on the device. */
    fun init() {
        // The two reads run in sequence. isLoading becomes false only when both succeed, so after
        // a failure the screen stays loading until a retry succeeds.
        viewModelScope.launch {
            runCatching {
                val setting = settingRepository.performAction()
                // first() takes the flow's current value once and stops collecting. Later changes
                // reach the state only through changeFirstDayOfWeek.
                val firstDayOfWeek = aquavastPreferencesDataStore.getTimeFormatTypeFlow().first()
                uiStateFlow.update { it.copy(isLoading = false, calendarSetting = setting, firstDayOfWeek = firstDayOfWeek) }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // A retry repeats both reads, not just the one that failed.
                errorStateHolder.reportErrorMessage("FetchCalendarSetting", error, onRetry = { init() }, onDismiss = { dismissError() })
            }
        }
    }

    /** The device calendars and the ones hidden from the calendar, when the screen opens. */
    fun updateProfileForInit() {
        // Errors are handled inside loadUserCalendars, so this coroutine does not fail on its own.
        viewModelScope.launch { loadUserCalendars() }
    }

    /**
     * After the calendar permission changed: the device calendars readable now, and the widgets
     * redrawn with or without their events.
     */
    fun updateProfileForChange() {
        viewModelScope.launch {
            // loadUserCalendars catches its own failures except cancellation. The widgets are
            // therefore redrawn even when loading the calendars failed.
            loadUserCalendars()
            widgetAccessor.updateWidgets()
        }
    }

    /**
     * Replaces groupedUserCalendars and invisibleCalendarIds together in one state update.
     */
    private suspend fun loadUserCalendars() {
        runCatching {
            val userCalendars = navigator.fetchUserCalendars(false)
            val invisibleCalendarIds = userCalendarRepository.getHiddenCalendarIds()
            uiStateFlow.update {
                // groupBy keeps first-appearance order. Example: A and B under account x and C
                // under y give {x=[A, B], y=[C]}.
                it.copy(groupedUserCalendars = userCalendars.groupBy { calendar -> calendar.accountName }, invisibleCalendarIds = invisibleCalendarIds)
            }
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // The retry goes through updateProfileForInit even when the failure came from
            // updateProfileForChange, so a retried load does not redraw the widgets.
            errorStateHolder.reportErrorMessage("FetchUserCalendars", error, onRetry = { updateProfileForInit() }, onDismiss = { dismissError() })
        }
    }

    /** Stores the first day of the week in the preferences; the calendar tab and widgets read it there. */
    fun changeFirstDayOfWeek(firstDayOfWeek: CalendarConfig) {
        viewModelScope.launch {
            runCatching {
                // The state is only updated after the preference is saved. A failure in
                // updateWidgets is reported after the state has already changed.
                aquavastPreferencesDataStore.saveSetting(firstDayOfWeek)
                uiStateFlow.update { it.copy(firstDayOfWeek = firstDayOfWeek) }
                widgetAccessor.updateWidgets()
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.reportErrorMessage("UpdateFirstDayOfWeek", error, onRetry = { changeFirstDayOfWeek(firstDayOfWeek) }, onDismiss = { dismissError() })
            }
        }
    }

    /** Hides the device calendars of [invisibleCalendarIds] from the calendar and shows the others. */
    fun updateDisplayOSCalendarSetting(invisibleCalendarIds: Set<String>) {
        viewModelScope.launch {
            runCatching {
                // Order: store the ids, mirror them into the state, then redraw. The given set
                // replaces the previous hidden set rather than adding to it.
                userCalendarRepository.setHiddenCalendarIds(invisibleCalendarIds)
                uiStateFlow.update { it.copy(invisibleCalendarIds = invisibleCalendarIds) }
                widgetAccessor.updateWidgets()
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.reportErrorMessage("UpdateUserCalendarDisplaySetting", error, onRetry = { updateDisplayOSCalendarSetting(invisibleCalendarIds) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * The screen reads shouldShowDisplayOSCalendarSettingDialog to decide whether to show the
     * device calendar dialog.
     */
    fun onShowDisplayOSCalendarSettingDialog() = uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = true) }

    fun onDismissDisplayOSCalendarSettingDialog() = uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = false) }

    /**
     * The defaults are the state before any load: loading, no calendars or hidden ids, no
     * settings, and SUNDAY as the first day of week.
     */
    data class UiState(
        val isLoading: Boolean = true,
        val groupedUserCalendars: Map<String, List<UserCalendar>> = emptyMap(),
        val invisibleCalendarIds: Set<String> = emptySet(),
        val calendarSetting: CalendarSetting? = null,
        val firstDayOfWeek: CalendarConfig = CalendarConfig.SUNDAY,
        val closeRequiredOnError: Boolean = false,
        val shouldShowDisplayOSCalendarSettingDialog: Boolean = false
    )

}
