package app.nav

import app.calendar7.CalendarViewModel
import androidx.navigation.NavHostController as CalendarNavController

/**
 * トップナビ参照
 */
data class TopNavigationController(
    val navController: CalendarNavController,
    val calendarViewModel: CalendarViewModel,
)
