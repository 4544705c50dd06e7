package app.ui.common

import androidx.navigation.NavController
import app.calendar8.CalendarUiState

/** Opens the schedule editor (CalendarNavigation.Add) on the calendar's selected date. */
class ScheduleEditorLauncher(private val navController: NavController) {
    fun launch(uiState: CalendarUiState) {
        navController.navigate("calendar_add?selectionDate=${uiState.calendarSelectionDate}")
    }
}
