package app.calendar4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent

/** "calendar_hidden_event": the official events the user has hidden, to show them again. */
class CalendarSetupRoute(
    private val navController: NavHostController,
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ScheduleScreen(onNavigationUp = { navController.popBackStack() })
    }
}
