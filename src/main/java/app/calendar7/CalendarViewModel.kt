package app.calendar7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calendaredit.CalendarEditArgs
import calendarstate.CalendarDay
import calendarstate.CalendarUiState
import calendarstate.CalendarUiStateReducer
import clock.DateTimeProvider
import data.OfficialEventRepository
import data.SettingRepository
import data.UserCalendarEventRepository
import data.UserCalendarRepository
import datetime.toYearMonth
import errorhandling.ErrorStateHolderConfig
import errorhandling.ErrorStateHolderFactory
import java.time.LocalDate
import java.time.YearMonth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preferences.AquavastPreferencesDataStore
import repository.HolidayRepository
import repository.NotificationSettingRepository
import schedule.NotificationSetting
import schedule.ScheduleDay
import schedulerepository.ScheduleRepository
import week.Weekday

/**
 * Holds the calendar screen state and refetches a month's schedules whenever user events, official
 * events or settings emit.
 */
class CalendarViewModel(
    private val scheduleRepository: ScheduleRepository,
    private val userCalendarRepository: UserCalendarRepository,
    private val userCalendarEventRepository: UserCalendarEventRepository,
    private val officialEventRepository: OfficialEventRepository,
    private val settingRepository: SettingRepository,
    private val holidayRepository: HolidayRepository,
    private val notificationRepository: NotificationSettingRepository,
    private val preferencesRepository: CalendarEditArgs,
    private val aquavastPreferencesDataStore: AquavastPreferencesDataStore,
    private val dateTimeProvider: DateTimeProvider,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * Starts with today as both the selected date and the displayed month.
     */
    private val _uiState: MutableStateFlow<CalendarUiState> = MutableStateFlow(
        CalendarUiState(
            dateTimeProvider.today(),
            false,
            false,
            emptyList(),
            dateTimeProvider.today(),
            dateTimeProvider.today().toYearMonth(),
            false,
            60L,
            false,
            Weekday.SUNDAY,
        ),
    )

    val uiState: StateFlow<CalendarUiState> = _uiState

    val errorStateHolder = errorStateHolderFactory.create(ErrorStateHolderConfig.Default())

    private var fetchJob: Job? = null

    init {
        viewModelScope.launch {
            _uiState.update {
                it.copy(
                    hasUserCalendar = userCalendarRepository.isUserCalendarEnabled(),
                )
            }

            // Every emission refetches the displayed month. Since each fetch cancels the one
            // before it, a burst of events leaves only the last fetch to complete.
            launch {
                userCalendarEventRepository.observeEvents()
                    .collect { fetchMonthlySchedules(_uiState.value.yearMonth) }
            }
        }

        viewModelScope.launch {
            launch {
                officialEventRepository.observeEvents().collect {
                    fetchMonthlySchedules(_uiState.value.yearMonth)
                }
            }
            launch {
                settingRepository.observeSettings()
                    .collect {
                        // Unlike the other observers, this one refetches the month of the selected
                        // date rather than the displayed month.
                        fetchMonthlySchedules(_uiState.value.selectedDate.toYearMonth())
                    }
            }
        }
    }

    fun fetchMonthlySchedules(yearMonth: YearMonth) {
        // Cancel any fetch still running so that an older month's result can never overwrite a
        // newer one. Only the latest request updates the state.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // Show every day of the month without schedules while loading.
            _uiState.update { state ->
                val zoneId = dateTimeProvider.zoneId()
                val firstDayOfWeek = dateTimeProvider.firstDayOfWeek()
                state.copy(
                    isLoading = true,
                    schedules = (1..yearMonth.lengthOfMonth()).map { day ->
                        CalendarDay(
                            scheduleDay = ScheduleDay(
                                date = LocalDate.of(yearMonth.year, yearMonth.month, day),
                                schedules = emptyList(),
                                holiday = null,
                            ),
                            zoneId = zoneId,
                            firstDayOfWeek = firstDayOfWeek,
                        )
                    },
                )
            }

            runCatching {
                scheduleRepository.fetchSchedules(yearMonth)
            }.onFailure { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                errorStateHolder.handleError(
                    operation = "FetchMonthlySchedules",
                    throwable = throwable,
                    retryAction = {
                        fetchMonthlySchedules(yearMonth)
                    },
                ) {}
            }.onSuccess { schedules ->
                _uiState.update { state ->
                    CalendarUiStateReducer.applySchedules(
                        state,
                        schedules,
                        dateTimeProvider.zoneId(),
                        dateTimeProvider.firstDayOfWeek(),
                    )
                }
            }
        }
    }

    fun selectDate(selectionDate: LocalDate) {
        // Re-selecting the current date changes nothing and triggers no refetch.
        if (_uiState.value.selectedDate == selectionDate) {
            return
        }

        // This compares against the month held before the update below, so a fetch starts only
        // when the selection moves into another month.
        if (selectionDate.toYearMonth() != _uiState.value.yearMonth) {
            fetchMonthlySchedules(selectionDate.toYearMonth())
        }

        _uiState.update { state ->
            state.copy(
                selectedDate = selectionDate,
                yearMonth = selectionDate.toYearMonth(),
            )
        }
    }

    fun updateNotificationSetting(id: String, setting: NotificationSetting) {
        // Only schedules of the currently selected day can be updated. An unknown id, or no
        // selected day, does nothing.
        val schedule = _uiState.value.selectedDay?.scheduleDay?.schedules?.firstOrNull {
            it.id == id
        } ?: return

        viewModelScope.launch {
            try {
                val updatedSchedule = notificationRepository.updateNotificationSetting(schedule, setting)
                _uiState.update {
                    CalendarUiStateReducer.withSchedule(it, updatedSchedule)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (throwable: Throwable) {
                errorStateHolder.handleError(
                    operation = "UpdateNotificationSetting",
                    throwable = throwable,
                    retryAction = {
                        updateNotificationSetting(id, setting)
                    },
                ) {}
            }
        }
    }
}
