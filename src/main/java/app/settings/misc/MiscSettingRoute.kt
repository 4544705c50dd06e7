/*
 * Renders one of two settings destinations for the main navigation graph, chosen by kind, and
 * gives both screens the same up-navigation callback.
 */
package app.settings.misc

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.compose.lambda.ShowDetailScreen
import app.help.CalendarWidgets
import app.help.HelpScreen
import app.nav.RouteContent

/**
 * Content of two main-graph destinations (AppNavGraph): kind 1
 * "token_required_web_view_feedback_user_calendar_notice" (the calendar notice page), kind 0
 * "setting_qrcode".
 */
class MiscSettingRoute(
    private val kind: Int,
    private val navController: NavHostController,
) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Remembered per navController, so recompositions pass the same lambda; the trailing Unit
        // makes it return Unit instead of navigateUp's Boolean.
        val onNavigationUp = remember(navController) { { navController.navigateUp(); Unit } }
        when (kind) {
            // Any kind other than 1, not only 0, falls through to the detail screen.
            1 -> HelpScreen(section = CalendarWidgets.SCHEDULE, onNavigationUp = onNavigationUp)
            else -> ShowDetailScreen(onNavigationUp = onNavigationUp)
        }
    }
}
