package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.calendar9.SettingScreenNavigator
import app.nav.RouteContent

/**
 * "calendar_setting_top": the calendar settings, which open the hidden-event and in-game-event
 * settings registered beside it in AppNavGraph.
 */
class CalendarSettingsRoute(
    private val navController: NavHostController,
    private val navigator: SettingScreenNavigator,
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        CalendarSettingsScreen(
            onNavigateHiddenEvent = { navController.navigate("calendar_hidden_event") },
            onNavigateInGameEvent = { navController.navigate("calendar_in_game_event") },
            onNavigationUp = { navController.popBackStack() },
            navigator = navigator,
        )
    }
}
