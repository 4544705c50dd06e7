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
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each toggle writes through settingRepository first and mirrors the value into uiState only after
 * the write returns without throwing.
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
     * Only this class mutates the state; callers get the read-only view from uiState.
     */
    private val uiStateFlow: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    val errorStateHolder = errorStateHolderFactory
        .create(ErrorHandler.DefaultErrorHandler())

    // Flags the screen to be closed because of an error.
    fun dismissError() = uiStateFlow.update { it.copy(closeRequiredOnError = true) }

    /**
     * The call is skipped when the requested value already matches the state. While
     * calendarSetting is null, the comparison is never true, so the write always runs.
     */
    fun setReminderEnabled(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.newReleaseEnabled == enabled) {
            return
        }
        // On failure the state is left unchanged, so the switch keeps showing the previous value.
        viewModelScope.launch {
            runCatching {
                settingRepository.updateFlags(newReleaseEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    // A null calendarSetting stays null here, so a successful write is not
                    // reflected until a setting is loaded.
                    it.copy(calendarSetting = setting?.copy(newReleaseEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                // Cancellation is rethrown above so that leaving viewModelScope is not reported
                // here. The callback captures this view model and the requested value.
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { setReminderEnabled(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for directEnabled.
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
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { setVisibleInTray(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for switchOnlineEnabled.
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
                errorStateHolder.reportErrorMessage("CalendarSetting", error, onRetry = { setEventsOnTop(enabled) }, onDismiss = { dismissError() })
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for personalizedEnabled.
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

    fun onShowDisplayOSCalendarSettingDialog() = uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = true) }

    fun onDismissDisplayOSCalendarSettingDialog() = uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = false) }

    /**
     * The defaults describe the screen before anything is loaded: loading, no calendars, no
     * setting and no pending dialog or close request.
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
