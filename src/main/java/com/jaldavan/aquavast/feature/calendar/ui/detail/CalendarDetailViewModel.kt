/*
 * Holds the state for a schedule detail screen and the coroutines that load the schedule, change
 * its notification setting and toggle an official event's hidden flag. Navigation arguments from
 * SavedStateHandle seed one MutableStateFlow of UiState, which each action reads and replaces
 * through update with copy. Each action runs in viewModelScope, rethrows CancellationException so
 * cancellation still propagates, and hands other failures to an error state holder whose retry
 * callback reruns the same action. The two update actions need a schedule in state, so
 * fetchSchedule or a passed target_schedule must come first.
 */
package com.jaldavan.aquavast.feature.calendar.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import errorstate.ErrorStateConfig
import errorstate.ErrorStateHolderFactory
import event.OfficialEventRepository
import event.UserCalendarEventRepository
import java.time.ZoneId
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.NotificationSetting
import model.Schedule
import model.ScheduleType
import notification.NotificationSettingRepository
import provider.DateTimeProvider
import provider.LocaleProvider
import schedule.OfficialScheduleSource

class CalendarDetailViewModel(
    savedStateHandle: SavedStateHandle,
    private val scheduleSource: OfficialScheduleSource,
    private val notificationSettingRepository: NotificationSettingRepository,
    private val officialEventRepository: OfficialEventRepository,
    private val userCalendarEventRepository: UserCalendarEventRepository,
    dateTimeProvider: DateTimeProvider,
    localeProvider: LocaleProvider,
    errorStateHolderFactory: ErrorStateHolderFactory,
) : ViewModel() {
    /**
     * scheduleId and schedule_type are required: construction throws IllegalArgumentException if
     * either is missing, while target_schedule may be absent.
     */
    private val scheduleId = requireNotNull(savedStateHandle.get<String>("schedule_id"))
    val scheduleType = ScheduleType.fromValue(requireNotNull(savedStateHandle.get<Long>("schedule_type")))
    private val targetSchedule = savedStateHandle.get<Schedule>("target_schedule")

    /**
     * The state starts with the passed schedule, if any, so a screen opened with one shows it at
     * once without a fetch.
     */
    private val mutableUiState = MutableStateFlow(
        UiState(
            isLoading = false,
            zone = dateTimeProvider.zoneId(),
            locale = localeProvider.currentLocale(),
            schedule = targetSchedule,
            backRequiredOnError = false,
        ),
    )
    val uiState: StateFlow<UiState> = mutableUiState

    private val errorStateHolder = errorStateHolderFactory.create(ErrorStateConfig.Default())

    fun fetchSchedule() {
        // Once any schedule is held, including a passed one, this is a no-op; only a null schedule
        // leads to a fetch.
        if (mutableUiState.value.schedule != null) {
            return
        } else {
            viewModelScope.launch {
                // The loading flag is set before the call, so the UI shows progress while the
                // source is queried.
                mutableUiState.update {
                    it.copy(
                        isLoading = true,
                        schedule = null,
                    )
                }
                try {
                    val schedule = scheduleSource.fetchSchedule(scheduleType, scheduleId)
                    mutableUiState.update {
                        it.copy(
                            isLoading = false,
                            schedule = schedule,
                        )
                    }
                } catch (throwable: CancellationException) {
                    throw throwable
                } catch (throwable: Throwable) {
                    // Retry calls fetchSchedule again, which fetches only because schedule is
                    // still null; the back-navigation callback clears loading and sets
                    // backRequiredOnError so the UI can leave the screen.
                    errorStateHolder.handle(
                        label = "FetchSchedule",
                        throwable = throwable,
                        onRetry = { fetchSchedule() },
                        onBackNavigationError = {
                            mutableUiState.update { it.copy(isLoading = false, backRequiredOnError = true) }
                        },
                    )
                }
            }
        }
    }

    fun updateNotificationSetting(setting: NotificationSetting) {
        // The schedule is read before launching, so calling this with no schedule throws at once
        // on the caller's thread; the repository's returned schedule then replaces the one in
        // state.
        val schedule = requireNotNull(mutableUiState.value.schedule)
        viewModelScope.launch {
            try {
                val updatedSchedule = notificationSettingRepository.updateNotificationSetting(
                    schedule, setting,
                )
                mutableUiState.update {
                    it.copy(schedule = updatedSchedule)
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                errorStateHolder.handle(
                    label = "UpdateNotificationSetting", throwable = throwable,
                    onRetry = { updateNotificationSetting(setting) },
                    onBackNavigationError = {},
                )
            }
        }
    }

    fun updateOfficialEventVisibility(visible: Boolean) {
        val schedule = mutableUiState.value.schedule
        // Only ScheduleDetail schedules can be hidden; any other type throws here, before a
        // coroutine starts.
        require(schedule is Schedule.ScheduleDetail)
        viewModelScope.launch {
            // Show the change right away and roll it back if saving fails.
            mutableUiState.update { state ->
                val current = state.schedule
                require(current is Schedule.ScheduleDetail)
                state.copy(
                    schedule = current.copy(isHidden = !visible),
                )
            }
            try {
                // Hiding forces notifications off with NotificationSetting(false, null), while
                // showing keeps the setting captured before launch; e.g. visible = false saves
                // isHidden = true with that disabled setting.
                val notificationSetting = if (!visible) {
                    NotificationSetting(false, null)
                } else {
                    schedule.notificationSetting
                }
                officialEventRepository.save(
                    schedule.copy(
                        isHidden = !visible,
                        notificationSetting = notificationSetting,
                    ),
                )
                // After a successful save only the notification setting is applied, because
                // isHidden was already set by the optimistic update.
                mutableUiState.update { state ->
                    val current = state.schedule
                    require(current is Schedule.ScheduleDetail)
                    state.copy(
                        schedule = current.copy(notificationSetting = notificationSetting),
                    )
                }
            } catch (throwable: CancellationException) {
                throw throwable
            } catch (throwable: Throwable) {
                // The rollback sets isHidden to visible, the opposite of the optimistic value;
                // e.g. a failed hide (visible = false) returns isHidden to false.
                mutableUiState.update { state ->
                    val current = state.schedule
                    require(current is Schedule.ScheduleDetail)
                    state.copy(
                        schedule = current.copy(isHidden = visible),
                    )
                }
                errorStateHolder.handle(
                    label = "UpdateOfficialEventVisibility", throwable = throwable,
                    onRetry = { updateOfficialEventVisibility(visible) },
                    onBackNavigationError = {},
                )
            }
        }
    }

    /**
     * zone and locale are read from the providers once, when the initial state is built, and no
     * later step here changes them.
     */
    data class UiState(
        val isLoading: Boolean,
        val zone: ZoneId,
        val locale: Locale,
        val schedule: Schedule?,
        val backRequiredOnError: Boolean,
    )
}
