package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar6.DisplayOSCalendarSettingScreen
import app.nav.RouteContent

/** "os_calendar_advanced_setting": the device-calendar settings. */
class CalendarRouteContent(
    private val navController: NavHostController,
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DisplayOSCalendarSettingScreen(onNavigationUp = { navController.popBackStack() })
    }
}
