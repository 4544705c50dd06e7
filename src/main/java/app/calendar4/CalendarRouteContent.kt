package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.navigation.routeContent
import app.calendar6.DisplayOSCalendarSettingScreen

/** "os_calendar_advanced_setting": the device-calendar settings. */
class CalendarRouteContent(
    private val navController: NavHostController,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by routeContent({
        DisplayOSCalendarSettingScreen(onNavigationUp = { navController.popBackStack() })
    })
