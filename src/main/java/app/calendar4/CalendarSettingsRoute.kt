package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar.navigation.routeContent
import app.calendar9.SettingScreenNavigator

/**
 * "calendar_setting_top": the calendar settings, which open the hidden-event and in-game-event
 * settings registered beside it in AppNavGraph.
 */
class CalendarSettingsRoute(
    private val navController: NavHostController,
    private val navigator: SettingScreenNavigator,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> by routeContent({
        CalendarSettingsScreen(
            onNavigateHiddenEvent = { navController.navigate("calendar_hidden_event") },
            onNavigateInGameEvent = { navController.navigate("calendar_in_game_event") },
            onNavigationUp = { navController.popBackStack() },
            navigator = navigator,
        )
    })
