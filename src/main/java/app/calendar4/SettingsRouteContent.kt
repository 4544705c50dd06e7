package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.help.CalendarWidgets
import app.help.HelpScreen
import app.nav.RouteContent

/**
 * One class for two routes; kind 0 is "calendar_in_game_event" (the in-game event settings), any
 * other kind "token_required_web_view_feedback" (the inquiry web view).
 */
class SettingsRouteContent(
    private val navController: NavHostController,
    private val kind: Int,
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> CalendarSettingsScreen(onNavigationUp = { navController.popBackStack() })
            else -> HelpScreen(
                section = CalendarWidgets.INQUIRY,
                onNavigationUp = { navController.popBackStack() },
            )
        }
    }
}
