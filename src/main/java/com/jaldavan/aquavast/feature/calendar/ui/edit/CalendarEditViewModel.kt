/*
 * Holds the calendar edit screen's state in one MutableStateFlow of UiState and lets the screen
 * change the clock time of the schedule's start and end. Each setter converts the stored instant
 * into the provider's time zone, replaces hour and minute while keeping the date, and stores the
 * result back as an instant.
 */
package com.jaldavan.aquavast.feature.calendar.ui.edit

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import calendar.CalendarEvent
import datetime.DateTimeProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import navigation.CalendarEditArgs
import repository.UserCalendarEventRepository
import schedule.CalendarSchedule

/**
 * カレンダー編集画面のViewModel
 */
internal class CalendarEditViewModel(
    private val args: CalendarEditArgs?,
    private val userCalendarEventRepository: UserCalendarEventRepository,
    private val dateTimeProvider: DateTimeProvider,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Immutable snapshot of the screen; every change replaces it with a copy.
     */
    data class UiState(
        val isInitialLoadingFinished: Boolean,
        val isSaving: Boolean,
        val isCompleted: Boolean,
        val schedule: CalendarSchedule,
        val calendars: List<CalendarEvent>
    )

    /**
     * Initial state before anything is loaded: flags false, a default schedule and no calendars.
     */
    private val uiState = MutableStateFlow(
        UiState(
            isInitialLoadingFinished = false,
            isSaving = false,
            isCompleted = false,
            schedule = CalendarSchedule(),
            calendars = listOf()
        )
    )
    /**
     * Refers to the same flow object, so observers see every update made by the setters.
     */
    val uiStateFlow = uiState

    /**
     * Example: a start of 09:30 on some date in the provider's zone with setStartTime(14, 5)
     * becomes 14:05 on that same date; seconds and nanoseconds are kept.
     */
    fun setStartTime(hour: Int, minute: Int) {
        // The new time is derived from the schedule as it is before the update
        val time = uiState.value.schedule.start
            .atZone(dateTimeProvider.zoneId())
            .withHour(hour)
            .withMinute(minute)
        // The lambda only writes the precomputed instant, so other fields in the current value are
        // kept as they are.
        uiState.update {
            it.copy(
                schedule = it.schedule.copy(
                    start = time.toInstant()
                )
            )
        }
    }

    /**
     * Same steps as setStartTime, but only end changes and it keeps its own date.
     */
    fun setEndTime(hour: Int, minute: Int) {
        // The new time is derived from the schedule as it is before the update
        val time = uiState.value.schedule.end
            .atZone(dateTimeProvider.zoneId())
            .withHour(hour)
            .withMinute(minute)
        uiState.update {
            it.copy(
                schedule = it.schedule.copy(
                    end = time.toInstant()
                )
            )
        }
    }
}
