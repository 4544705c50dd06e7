package app.ui.common

import app.calendar8.CalendarUiState
import app.calendar9.OpenCalendarByDateAction

/**
 * Opens the device's calendar app on the calendar's selected date through the graph's add
 * handler, [OpenCalendarByDateAction].
 */
class ScheduleEditorLauncher(private val openCalendarOnDate: OpenCalendarByDateAction) {
    fun launch(uiState: CalendarUiState) {
        openCalendarOnDate(uiState.calendarSelectionDate)
    }
}
