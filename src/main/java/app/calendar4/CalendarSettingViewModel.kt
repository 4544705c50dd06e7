package app.calendar4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar2.SwitchSupplier
import app.calendar5.CalendarRepository3
import app.calendar5.ConfigStore
import app.content2.CalendarSetting
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CalendarConfig
import app.nintendo.model.UserCalendar
import app.navigation.Navigator
import app.repository.AppRepository
import app.ui.components.DefaultValueProvider
import app.webview2.ErrorLogSupplier
import app.widget.WidgetSource
import java.util.concurrent.CancellationException
import jsbridge.ErrorLogFactory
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
    private val userCalendarRepository: CalendarRepository3,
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

    private val errorStateHolder = errorStateHolderFactory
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
                settingRepository.performAction(newReleaseEnabled = enabled)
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
                errorStateHolder.instrumentErrorEvent(
                    viewModelName = "CalendarSetting",
                    error = error,
                    callback = ToggleAction(this@CalendarSettingViewModel, enabled, 0),
                    errorLogMessage = ErrorLogFactory(4)
                )
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for directEnabled.
     */
    fun setVisibleInTray(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.directEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.performAction(directEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(directEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.instrumentErrorEvent(
                    viewModelName = "CalendarSetting",
                    error = error,
                    callback = FlagAction(
                        index = 0,
                        viewModel5 = this@CalendarSettingViewModel,
                        flag = enabled
                    ),
                    errorLogMessage = SwitchSupplier(5)
                )
            }
        }
    }

    /**
     * Same write-then-mirror pattern as setReminderEnabled, for switchOnlineEnabled.
     */
    fun setEventsOnTop(enabled: Boolean) {
        if (uiStateFlow.value.calendarSetting?.switchOnlineEnabled == enabled) {
            return
        }
        viewModelScope.launch {
            runCatching {
                settingRepository.performAction(switchOnlineEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(switchOnlineEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.instrumentErrorEvent(
                    viewModelName = "CalendarSetting",
                    error = error,
                    callback = ApplyFlagAction(this@CalendarSettingViewModel, enabled),
                    errorLogMessage = DefaultValueProvider(3)
                )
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
                settingRepository.performAction(personalizedEnabled = enabled)
                uiStateFlow.update {
                    val setting = uiStateFlow.value.calendarSetting
                    it.copy(calendarSetting = setting?.copy(personalizedEnabled = enabled))
                }
            }.onFailure { error ->
                if (error is CancellationException) throw error
                errorStateHolder.instrumentErrorEvent(
                    viewModelName = "CalendarSetting",
                    error = error,
                    callback = InvertFlagAction2(
                        index = 0,
                        viewModel4 = this@CalendarSettingViewModel,
                        flag = enabled
                    ),
                    errorLogMessage = ErrorLogSupplier(1)
                )
            }
        }
    }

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
