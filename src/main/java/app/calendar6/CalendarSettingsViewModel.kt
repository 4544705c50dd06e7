/*
 * Backs a calendar settings screen by loading device calendars and stored defaults into one
 * immutable UiState held in a MutableStateFlow, and by running each user choice as a coroutine on
 * viewModelScope. Calendars come from preferences and every default from userCalendarRepository.
 * Each change is handed to a small job class that gets this view model, writes through its
 * userCalendarRepository, then copies the new value into uiStateFlow. Failures go to the shared
 * errorStateHolder with callbacks that either reload everything or flag the screen for closing.
 */
package app.calendar6

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.calendar5.ScheduleDataSource
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CalendarDuration
import app.nintendo.model.UserCalendar
import app.calendar10.CalendarRepository as Preferences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import schedule.ScheduleNotificationSetting

class CalendarSettingsViewModel(
    val preferences: Preferences,
    val userCalendarRepository: ScheduleDataSource,
    errorStateHolderFactory: ErrorStateManagerFactory
): ViewModel() {

    data class UiState(
        val groupedUserCalendars: Map<String, List<UserCalendar>> = emptyMap(),
        val invisibleCalendarIds: Set<String> = emptySet(),
        val notificationTime: Int? = null,
        val calendarDuration: CalendarDuration = CalendarDuration.MINUTES_60,
        val userCalendar: UserCalendar? = null,
        val shouldShowDisplayOSCalendarSettingDialog: Boolean = false,
        val closeRequiredOnError: Boolean = false
    )

    /**
     * Public and mutable so the job classes can write into it; the UI observes uiState, the
     * read-only view of the same flow.
     */
    val uiStateFlow = MutableStateFlow(UiState())
    val uiState = uiStateFlow.asStateFlow()

    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    // Flags the screen to be closed after an error.
    fun requireCloseOnError() {
        uiStateFlow.update { it.copy(closeRequiredOnError = true) }
    }

    fun loadUserCalendars() {
        viewModelScope.launch {
            try {
                // Calendars are fetched before the default id so that id can be matched against
                // them; if any call throws, the state is left as it was.
                val userCalendars = preferences.fetchUserCalendars(true)
                val defaultCalendarId = userCalendarRepository.fetchDefaultCalendarId()
                uiStateFlow.update {
                    // Groups calendars by account name, so calendars A and C on account x and B on
                    // account y give {x=[A, C], y=[B]}; userCalendar stays null when no calendar
                    // has the default id.
                    it.copy(
                        groupedUserCalendars = userCalendars.groupBy { it.accountName },
                        invisibleCalendarIds = userCalendarRepository.getHiddenCalendarIds(),
                        notificationTime = userCalendarRepository.getDefaultNotificationMinutes(),
                        calendarDuration = userCalendarRepository.getDefaultCalendarDuration(),
                        userCalendar = userCalendars.firstOrNull { it.id == defaultCalendarId }
                    )
                }
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine ends instead of being reported as a
                // failure.
                if (e is CancellationException) {
                    throw e
                }
                errorStateHolder.reportErrorMessage(
                    "FetchAdvancedSetting",
                    e,
                    { loadUserCalendars() },
                    { requireCloseOnError() }
                )
            }
        }
    }

    /** Opens the OS calendar selection; without any device calendar, reports that none exists. */
    fun onShowDisplayOSCalendarSettingDialog() {
        // The map stays empty until loadUserCalendars succeeds, so a tap before that, or after a
        // failed load, also reports the missing-calendar error.
        if (uiStateFlow.value.groupedUserCalendars.isEmpty()) {
            viewModelScope.launch { OpenDisplaySettingJob(this@CalendarSettingsViewModel).run() }
        } else {
            uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = true) }
        }
    }

    fun onDismissDisplayOSCalendarSettingDialog() {
        uiStateFlow.update { it.copy(shouldShowDisplayOSCalendarSettingDialog = false) }
    }

    fun updateDisplayOSCalendarSetting(invisibleCalendarIds: Set<String>) {
        viewModelScope.launch { updateCalendarVisibility(this@CalendarSettingsViewModel, invisibleCalendarIds) }
    }

    fun onSelectNotificationTimeSetting(setting: ScheduleNotificationSetting) {
        viewModelScope.launch { UpdateNotificationTimeJob(this@CalendarSettingsViewModel, setting).run() }
    }

    fun onSelectCalendarDurationSetting(duration: CalendarDuration) {
        viewModelScope.launch { UpdateCalendarDurationJob(this@CalendarSettingsViewModel, duration).run() }
    }

    fun onSelectDefaultCalendarSetting(userCalendar: UserCalendar) {
        viewModelScope.launch { UpdateCalendarSettingJob(this@CalendarSettingsViewModel, userCalendar).run() }
    }
}
