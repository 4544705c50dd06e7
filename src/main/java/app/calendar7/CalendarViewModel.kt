/*
 * Keeps the calendar screen's state in one MutableStateFlow that user actions and background
 * collectors both update through `update`, so each change copies the current state. The init block
 * starts collectors for event, official-event and settings changes, which refetch a month, and for
 * stored preferences and the account, which copy their values into the state. Every month fetch
 * goes through fetchMonthlySchedules, which keeps at most one fetch job alive. The job classes and
 * the refresh paths receive this view model itself, so they can reach its public fields.
 */
package app.calendar7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.ContentTracker
import app.calendar10.CalendarRepository
import app.calendar10.ScheduleDependencies
import app.calendar10.SyncContext
import app.calendar10.ZoneUpdater
import app.calendar5.AccountService
import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepository3
import app.calendar5.ConfigStore
import app.calendar5.PushTokenApi
import app.calendar5.ScheduleDataSource
import app.calendar8.CalendarUiState
import app.calendar8.CalendarUiUpdater
import app.errors.ErrorHandler
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CalendarConfig
import app.repository.AppRepository
import auth.SessionManager
import environment.TimeSource
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.YearMonth
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.hours
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import schedule.Schedule
import schedule.ScheduleNotificationSetting
import util.DateUtils

/**
 * Dependencies declared without `private` stay visible to the job objects that get this instance.
 */
class CalendarViewModel(
    val scheduleDependencies: ScheduleDependencies,
    private val userCalendarRepository: ScheduleDataSource,
    private val userCalendarEventRepository: CalendarDataSource,
    val officialEventRepository: CalendarRepository3,
    private val settingRepository: ConfigStore,
    private val accountRepository: AccountService,
    private val featureIntroductionRepository: PushTokenApi,
    val zoneUpdater: ZoneUpdater,
    private val notificationRepository: SessionManager,
    val calendarRepo: CalendarRepository,
    val syncContext: SyncContext,
    val dataStore: AppRepository,
    val dateTimeProvider: TimeSource,
    private val aquavastEventTracker: ContentTracker,
    errorStateHolderFactory: ErrorStateManagerFactory,
) : ViewModel() {
    /**
     * Starts with today as both the selected date and the displayed month. A field, as the
     * decompiled Java callers read it.
     */
    @JvmField
    val uiState: MutableStateFlow<CalendarUiState> = MutableStateFlow(
        CalendarUiState(
            today = dateTimeProvider.today(),
            isInitialFetchFinished = false,
            isFetchingSchedules = false,
            monthlySchedules = emptyList(),
            calendarSelectionDate = dateTimeProvider.today(),
            calendarSelectionYearMonth = DateUtils.toYearMonth(dateTimeProvider.today()),
            existsEditableCalendar = false,
            shouldShowCalendarLink = false,
            firstDayOfWeek = CalendarConfig.SUNDAY,
            shouldShowAboutScheduleAddDialog = false,
            isJapanUser = false,
            isRefreshing = false,
        ),
    )

    /**
     * Used by updateNotificationSetting to report a failed update together with a retry action.
     */
    val errorStateHolder = errorStateHolderFactory.create(ErrorHandler.DefaultErrorHandler())

    /** The month fetch running now; a new one cancels it. */
    var fetchJob: Job? = null

    /** When the last month fetch succeeded; EPOCH until then, so the first resume fetches. */
    var lastSyncTime: Instant = Instant.EPOCH

    init {
        // One parent coroutine holds the three refetch collectors, so all of them stop together
        // when viewModelScope is cancelled.
        viewModelScope.launch {
            launch {
                // uiState.value is read when each event arrives, so the refetch follows whatever
                // month is selected then, not the month at start.
                userCalendarEventRepository.eventFlow()
                    .collect { fetchMonthlySchedules(uiState.value.calendarSelectionYearMonth) }
            }
            launch {
                officialEventRepository.changes().collect {
                    fetchMonthlySchedules(uiState.value.calendarSelectionYearMonth)
                }
            }
            launch {
                // Takes the month from the selected date. selectDate and onChangeMonth always set
                // the date and the month together, so this is the same month as
                // calendarSelectionYearMonth.
                settingRepository.observeState
                    .collect {
                        fetchMonthlySchedules(DateUtils.toYearMonth(uiState.value.calendarSelectionDate))
                    }
            }
        }

        // The stored settings and the account's country follow the preferences as they change.
        viewModelScope.launch {
            dataStore.getCalendarLinkVisibleFlow().collect { visible ->
                uiState.update { it.copy(shouldShowCalendarLink = visible) }
            }
        }
        viewModelScope.launch {
            // Each value from this flow replaces the SUNDAY default in firstDayOfWeek.
            dataStore.getTimeFormatTypeFlow().collect { firstDayOfWeek ->
                uiState.update { it.copy(firstDayOfWeek = firstDayOfWeek) }
            }
        }
        viewModelScope.launch {
            // The flag is inverted. While the stored value is false the dialog is shown, and once
            // it is true it stays hidden.
            dataStore.getPrivacyFlow().collect { hasOpened ->
                uiState.update { it.copy(shouldShowAboutScheduleAddDialog = !hasOpened) }
            }
        }
        viewModelScope.launch {
            // A null account or null country gives false. Uppercasing with Locale.ENGLISH makes
            // "jp" match on any device locale.
            accountRepository.getCurrentNintendoAccount().collect { account ->
                uiState.update { it.copy(isJapanUser = account?.country?.uppercase(Locale.ENGLISH) == "JP") }
            }
        }
    }

    fun fetchMonthlySchedules(yearMonth: YearMonth) {
        // Cancelling first lets only the latest request finish. If the user steps through three
        // months quickly, only the third month's fetch survives.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            FetchMonthScheduleJob(this@CalendarViewModel, yearMonth).invoke()
        }
    }

    /** Loads the schedules of [month]. */
    fun loadMonth(month: YearMonth) = fetchMonthlySchedules(month)

    /**
     * Shows the selected month again with the user's calendar events read afresh; its official
     * events stay as fetched.
     */
    suspend fun refreshSelectedMonth() {
        val state = uiState.value
        val month = state.calendarSelectionYearMonth
        // Spans the whole month in the provider's zone. For a 30-day month, the range runs from
        // day 1 at 00:00 to day 30 at 23:59:59.999999999.
        val zone = dateTimeProvider.zoneId
        // Reuses the schedules already loaded, so no new month fetch starts here.
        BuildMonthDaysJob(
            this,
            month.atDay(1).atStartOfDay(zone),
            month.atEndOfMonth().atTime(LocalTime.MAX).atZone(zone),
            month,
            state.monthlySchedules,
            zone,
        ).invoke()
    }

    fun selectDate(selectionDate: LocalDate) {
        // Reselecting the same date does nothing: no refetch and no state change.
        if (uiState.value.calendarSelectionDate == selectionDate) {
            return
        }

        // A refetch starts only when the date falls in another month. The fetch is given that
        // month directly, so it does not depend on the state update below having run yet.
        if (DateUtils.toYearMonth(selectionDate) != uiState.value.calendarSelectionYearMonth) {
            fetchMonthlySchedules(DateUtils.toYearMonth(selectionDate))
        }

        // Both fields are set in one copy, which keeps the month equal to the selected date's
        // month.
        uiState.update { state ->
            state.copy(
                calendarSelectionDate = selectionDate,
                calendarSelectionYearMonth = DateUtils.toYearMonth(selectionDate),
            )
        }
    }

    fun onSelectDate(date: LocalDate) = selectDate(date)

    /**
     * Shows [month]: today when the month holds it, else its first day, is selected, and the
     * month's schedules are loaded. The month already shown is left as it is.
     */
    fun onChangeMonth(month: YearMonth) {
        if (uiState.value.calendarSelectionYearMonth == month) return
        // If the new month holds today, today is selected; otherwise day 1 of that month is
        // selected.
        uiState.update { state ->
            val date = if (DateUtils.toYearMonth(state.today) == month) state.today else month.atDay(1)
            state.copy(calendarSelectionDate = date, calendarSelectionYearMonth = month)
        }
        // Runs after the state update, so collectors that read the selected month already see the
        // new one.
        loadMonth(month)
    }

    /** A schedule's reminder was chosen in the per-event reminder route (the day list's bell). */
    fun onClickEvent(id: String, setting: ScheduleNotificationSetting) {
        // Only schedules in the selected day's collection can be changed this way.
        updateNotificationSetting(id, setting)
    }

    /** Each resume updates the zone and refetches a stale month. */
    fun onResume() {
        viewModelScope.launch { RefreshSchedulesJob(this@CalendarViewModel).invoke() }
    }

    /** Pull to refresh: the selected month is fetched again. */
    fun onRefreshCalendar() {
        // The flag is set before the launch. The finally block clears it even when the job fails
        // or is cancelled.
        uiState.update { it.copy(isRefreshing = true) }
        viewModelScope.launch {
            try {
                SelectMonthJob(this@CalendarViewModel).invoke()
            } finally {
                uiState.update { it.copy(isRefreshing = false) }
            }
        }
    }

    fun onCloseCalendarLink() {
        // The link is hidden at once, without waiting for the stored call below.
        uiState.update { it.copy(shouldShowCalendarLink = false) }
        viewModelScope.launch { dataStore.loadCount() }
    }

    fun onCloseScheduleAddDialog() {
        // The dialog is hidden at once, before the stored call finishes.
        uiState.update { it.copy(shouldShowAboutScheduleAddDialog = false) }
        viewModelScope.launch { dataStore.saveProfile() }
    }

    fun onClickUneditableNotificationSetting() {
        viewModelScope.launch { refreshEvents() }
    }

    /** The official events of the list were seen: their linked contents count as seen. */
    fun onOfficialEventImpression(ids: List<String>) {
        // Searches both schedules and specialDays across every loaded month. distinct means two
        // listed events that share one linked content give a single content id.
        val contentIds = uiState.value.monthlySchedules
            .flatMap { it.schedules + it.specialDays }
            .filterIsInstance<Schedule.OfficialEvent>()
            .filter { it.id in ids }
            .map { it.linkContentId }
            .distinct()
        viewModelScope.launch { aquavastEventTracker.retryBatch(ArrayList(), contentIds) }
    }

    fun updateNotificationSetting(id: String, setting: ScheduleNotificationSetting) {
        // If nothing is selected, or the id is not in the selected day's items, the call returns
        // silently and reports no error.
        val schedule = uiState.value.selectedSchedule?.dailyScheduleCollection?.items?.firstOrNull {
            it.id == id
        } ?: return

        viewModelScope.launch {
            try {
                val updatedSchedule = notificationRepository.updateNotificationSetting(schedule, setting)
                // The returned schedule is merged into the current state, not into the state read
                // before the suspend call.
                uiState.update {
                    CalendarUiUpdater.withUpdatedSchedule(it, updatedSchedule)
                }
            } catch (e: CancellationException) {
                // kotlinx's CancellationException is this same class on the JVM. Rethrowing it
                // lets cancellation proceed instead of being reported as an error.
                throw e
            } catch (throwable: Throwable) {
                // The retry repeats the call with the same arguments, so the schedule is looked up
                // again in the state current at retry time.
                errorStateHolder.reportErrorMessage(
                    "UpdateNotificationSetting",
                    throwable,
                    onRetry = {
                        updateNotificationSetting(id, setting)
                    },
                )
            }
        }
    }

    companion object {
        /** A month shown longer than this is fetched again on resume. */
        val ONE_HOUR = 1.hours

        /** Compose's stability flag of this class, which the decompiled callers read. */
        const val DEFAULT_FLAGS: Int = 0
    }
}
