/*
 * Holds the schedule form as one state flow and applies each edit to it. The screen starts loading
 * with load and starts saving with saveSchedule, and both hand the view model to coroutine helpers
 * that write mutableState directly. Most edits use update, while the two time setters run their
 * own compare-and-set loops. Changes to the start usually drag the end along so the schedule keeps
 * its length.
 */
package app.schedule2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.calendar5.CalendarDataSource
import app.calendar5.DataStoreApi
import app.calendar5.ScheduleDataSource
import schedule.Schedule.UserCalendarEvent
import app.nintendo.model.CharacterType
import app.nintendo.model.UserCalendar
import app.scheduleform.ScheduleDraft
import app.calendar10.CalendarRepository as SettingsRepository
import androidx.compose.foundation.text.input.TextFieldState
import environment.TimeSource
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import schedule.ScheduleNotificationSetting
import schedule.UserEventIcon
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class ScheduleViewModel(
    val settingsRepository: SettingsRepository,
    val userCalendarEventRepository: CalendarDataSource,
    val userCalendarRepository: ScheduleDataSource,
    val ipSkinRepository: DataStoreApi,
    val dateTimeProvider: TimeSource,
) : ViewModel() {
    /**
     * This must be set before saveSchedule runs; reading a lateinit property that was never set
     * throws UninitializedPropertyAccessException.
     */
    lateinit var eventAction: EventAction

    /**
     * The placeholder draft starts and ends at the moment the view model is built, and it stays
     * until the initial load replaces the schedule.
     */
    val mutableState = MutableStateFlow(
        UiState(
            isInitialLoadingFinished = false,
            isSaving = false,
            result = null,
            schedule = ScheduleDraft(
                id = null,
                eventId = "",
                title = TextFieldState(),
                description = TextFieldState(),
                isAllDay = false,
                startedAt = Instant.now(),
                endedAt = Instant.now(),
                calendarId = "",
                notificationMinutes = null,
                characterType = CharacterType.NONE,
                icon = null,
            ),
            calendars = emptyList(),
            isIconEditable = true,
        ),
    )
    /**
     * This exposes the same mutable flow, not a read-only copy.
     */
    val state = mutableState

    // Keeps the current length of the schedule; a negative length falls back to the current end.
    fun shiftByDuration(instant: Instant): Instant {
        val schedule = mutableState.value.schedule
        // For example, a schedule from 10:00 to 11:30 has a 90-minute length, so a new start at
        // 14:00 gives an end of 15:30.
        val duration = Duration.between(schedule.startedAt, schedule.endedAt)
        return if (duration.isNegative) {
            schedule.endedAt
        } else {
            instant.plus(duration)
        }
    }

    fun setEndTime(hourOfDay: Int, minute: Int) {
        val zoneId = dateTimeProvider.zoneId
        var origin = mutableState.value.schedule.endedAt
        val zonedDateTime = origin.atZone(zoneId)
        // Only hour and minute change; the date in the device zone and any seconds of the old end
        // are kept.
        val newTime = zonedDateTime.withHour(hourOfDay)
            .withMinute(minute)
        val instant = newTime.toInstant()

        var prev: UiState
        var next: UiState
        // This retries until no other writer changed the state between the read and the write.
        do {
            prev = mutableState.value
            next = prev.copy(
                schedule = prev.schedule.copy(endedAt = instant),
            )
        } while (!mutableState.compareAndSet(prev, next))
    }

    fun setStartTime(hourOfDay: Int, minute: Int) {
        val zoneId = dateTimeProvider.zoneId
        val zonedDateTime = mutableState.value.schedule.startedAt.atZone(zoneId)
        val instant = zonedDateTime
            .withHour(hourOfDay)
            .withMinute(minute)
            .toInstant()

        var prev: UiState
        var next: UiState

        do {
            prev = mutableState.value
            // The end is moved by the length of the schedule as it is when the loop runs, so the
            // event keeps its length.
            next = prev.copy(
                schedule = prev.schedule.copy(
                    startedAt = instant,
                    endedAt = shiftByDuration(instant),
                ),
            )
        } while(
            !mutableState.compareAndSet(
                expect = prev,
                update = next
            )
        )
    }

    /** Fills the form for [action]: a new event on its date, or the event it edits. */
    fun load(action: EventAction) {
        viewModelScope.launch { EventSetupCoroutine(this@ScheduleViewModel, action) }
    }

    /** Writes the form to the device calendar; the result is published in the state. A save while one runs is dropped. */
    fun saveSchedule() {
        // isSaving is set to true by the save action itself, so this guard drops a call made while
        // a save is running.
        if (mutableState.value.isSaving) return
        viewModelScope.launch { UpdateScheduleAction(this@ScheduleViewModel, eventAction, mutableState.value.schedule).run() }
    }

    /** All day: an all-day event starts and ends at midnight of its days. */
    fun onEditedIsAllDay(isAllDay: Boolean) {
        mutableState.update { it.copy(schedule = it.schedule.copy(isAllDay = isAllDay)) }
        if (isAllDay) {
            // The start is set first so that the end shifts with it; the end is then set to
            // midnight of its own day. For example, 10:00 to 11:30 on one day becomes 00:00 to
            // 01:30 after the first call, then 00:00 to 00:00 after the second.
            setStartTime(0, 0)
            setEndTime(0, 0)
        }
    }

    /**
     * A new start day keeps the start's time of day; the end follows: an all-day event keeps its
     * span in days, a timed one its length.
     */
    fun onEditedStartedAt(date: LocalDate) {
        val zoneId = dateTimeProvider.zoneId
        val startedAt = ZonedDateTime.of(date, mutableState.value.schedule.startedAt.atZone(zoneId).toLocalTime(), zoneId).toInstant()
        mutableState.update {
            val schedule = it.schedule
            val endedAt = if (schedule.isAllDay) {
                // For example, a start on the 3rd and an end on the 5th give a span of 2 days, so
                // moving the start to the 10th puts the end at midnight on the 12th.
                val days = ChronoUnit.DAYS.between(schedule.startedAt.atZone(zoneId).toLocalDate(), schedule.endedAt.atZone(zoneId).toLocalDate())
                if (days >= 0) date.atStartOfDay(zoneId).plusDays(days).toInstant() else schedule.endedAt
            } else {
                shiftByDuration(startedAt)
            }
            it.copy(schedule = schedule.copy(startedAt = startedAt, endedAt = endedAt))
        }
    }

    /** A new end day keeps the end's time of day; the start stays. */
    fun onEditedEndedAt(date: LocalDate) {
        val zoneId = dateTimeProvider.zoneId
        mutableState.update {
            val endedAt = ZonedDateTime.of(date, it.schedule.endedAt.atZone(zoneId).toLocalTime(), zoneId).toInstant()
            it.copy(schedule = it.schedule.copy(endedAt = endedAt))
        }
    }

    fun onEditedCalendar(calendar: UserCalendar) {
        mutableState.update { it.copy(schedule = it.schedule.copy(calendarId = calendar.id)) }
    }

    /** Notification off clears the minutes. */
    fun onEditedScheduleNotificationSetting(setting: ScheduleNotificationSetting) {
        val minutes = setting.notificationMinutes?.minutes?.takeIf { setting.enableNotification }
        mutableState.update { it.copy(schedule = it.schedule.copy(notificationMinutes = minutes)) }
    }

    fun onEditedIcon(icon: UserEventIcon) {
        mutableState.update { it.copy(schedule = it.schedule.copy(icon = icon)) }
    }

    data class UiState(
        val isInitialLoadingFinished: Boolean,
        val isSaving: Boolean,
        val result: SaveResult?,
        val schedule: ScheduleDraft,
        val calendars: List<UserCalendar>,
        val isIconEditable: Boolean,
    ) {
        val calendarsByName = calendars.groupBy { it.accountName }
        /**
         * This is recomputed on every read and falls back to the first calendar when no id
         * matches; the list must not be empty, because first() throws NoSuchElementException on an
         * empty list.
         */
        val selectedCalendar get() = calendars.find { it.id == schedule.calendarId } ?: calendars.first()

        data class SaveResult(
            val updatedSchedule: UserCalendarEvent?,
        )
    }
}
