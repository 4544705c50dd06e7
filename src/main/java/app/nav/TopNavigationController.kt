package app.nav

import app.calendar7.CalendarViewModel
import androidx.navigation.NavHostController

/**
 * トップナビ参照
 */
data class TopNavigationController(
    val navController: NavHostController,
    val calendarViewModel: CalendarViewModel,
)
