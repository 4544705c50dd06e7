package app.calendar8

import java.time.LocalDate
import java.time.YearMonth
import app.nintendo.model.CalendarConfig
import util.DateUtils

/**
 * Calendar screen state. The constructor holds the raw data; the values in the
 * body are derived from it when the state is created.
 */
data class CalendarUiState(
    val today: LocalDate,
    val isInitialFetchFinished: Boolean,
    val isFetchingSchedules: Boolean,

    val monthlySchedules: List<CalendarScheduleUiData>,
    val calendarSelectionDate: LocalDate,
    val calendarSelectionYearMonth: YearMonth,
    val existsEditableCalendar: Boolean,
    val adjacentMonths: Long = 60L,

    val shouldShowCalendarLink: Boolean,
    val firstDayOfWeek: CalendarConfig,
    val shouldShowAboutScheduleAddDialog: Boolean,

    val isJapanUser: Boolean,

    val isRefreshing: Boolean,
) {
    /** The schedule whose date matches ``calendarSelectionDate``, or null. */
    val selectedSchedule: CalendarScheduleUiData? =
        monthlySchedules.firstOrNull { it.date == calendarSelectionDate }

    /** Dates whose schedule has any special days. */
    val datesWithSchedules: List<LocalDate> =
        monthlySchedules.filter { it.specialDays.isNotEmpty() }.map { it.date }

    /**
     * Both bounds are adjacentMonths months either side of today's month.
     * For a today in month M the range is M-adjacentMonths to M+adjacentMonths.
     */
    val minCalendarMonth: YearMonth = DateUtils.toYearMonth(today).minusMonths(adjacentMonths)
    val maxCalendarMonth: YearMonth = DateUtils.toYearMonth(today).plusMonths(adjacentMonths)

    /** True when the user can page the calendar back any further. */
    val isAfterMinMonth: Boolean = calendarSelectionYearMonth.isAfter(minCalendarMonth)

    /** True when the user can page the calendar forward any further. */
    val isBeforeMaxMonth: Boolean = calendarSelectionYearMonth.isBefore(maxCalendarMonth)

    /** Dates whose schedule has a holiday name. Only computed for Japan users;
     *  empty otherwise. */
    val titledDates: List<LocalDate> = if (isJapanUser) {
        // A null holiday and an empty holiday are both left out.
        monthlySchedules
            .filter { !it.dailyScheduleCollection.holiday.isNullOrEmpty() }
            .map { it.date }
    } else {
        // Non-Japan users always get an empty list, whatever holiday data the schedules carry.
        emptyList()
    }

    /**
     * Only constructor properties are listed. The derived values in the body are left out.
     */
    override fun toString(): String =
        "CalendarUiState(today=$today, isInitialFetchFinished=$isInitialFetchFinished, isFetchingSchedules=$isFetchingSchedules, monthlySchedules=$monthlySchedules, calendarSelectionDate=$calendarSelectionDate, calendarSelectionYearMonth=$calendarSelectionYearMonth, existsEditableCalendar=$existsEditableCalendar, adjacentMonths=$adjacentMonths, shouldShowCalendarLink=$shouldShowCalendarLink, firstDayOfWeek=$firstDayOfWeek, shouldShowAboutScheduleAddDialog=$shouldShowAboutScheduleAddDialog, isJapanUser=$isJapanUser, isRefreshing=$isRefreshing)"
}
