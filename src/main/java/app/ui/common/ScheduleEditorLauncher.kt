package app.ui.common

import app.calendar8.CalendarUiState
import app.calendar9.OpenCalendarByDateAction

/**
 * Opens the device's calendar app on the calendar's selected date, as the first commit's tab graph
 * (nav/NavHostLambda) hands the calendar tab this slot: SwitchLambda kind 7 over the context and the
 * crash reporter, invoked with the selected date (app/schedule/ClickAction kind 3). The graph's
 * add handler, [OpenCalendarByDateAction], does the opening.
 */
class ScheduleEditorLauncher(private val openCalendarOnDate: OpenCalendarByDateAction) {
    fun launch(uiState: CalendarUiState) {
        openCalendarOnDate(uiState.calendarSelectionDate)
    }
}
