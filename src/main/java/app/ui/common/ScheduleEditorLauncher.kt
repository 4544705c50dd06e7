package app.ui.common

import android.content.Context
import app.calendar8.CalendarUiState
import app.calendar9.CalendarEditRoute
import app.crashlytics.Crashlytics

/**
 * Opens the device's calendar app on the calendar's selected date, as the first commit's tab graph
 * (nav/NavHostLambda) hands the calendar tab this slot: SwitchLambda kind 7 over the context and the
 * crash reporter, invoked with the selected date (app/schedule/ClickAction kind 3).
 */
class ScheduleEditorLauncher(private val context: Context, private val logger: Crashlytics) {
    fun launch(uiState: CalendarUiState) {
        CalendarEditRoute.openCalendarOnDate(context, logger, uiState.calendarSelectionDate)
    }
}
