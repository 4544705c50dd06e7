package app.help

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent
import app.soundcheck.ScreenHeader

/**
 * Content of two main-graph destinations (AppNavGraph): kind 0 "token_required_web_view_widget_guide",
 * any other kind the spot web page, whose route carries a "url" argument.
 */
class HelpComposableRoute(
    private val navController: NavHostController,
    private val kind: Int,
) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ComposableRoute(kind, navController, entry)
    }
}

@Composable
private fun ComposableRoute(
    composableState: Int,
    navController: NavHostController,
    viewStubProxy: NavBackStackEntry,
) {
    // A value of 0 shows the widget guide. Any other value requires a "url" navigation argument.
    when (composableState) {
        0 -> {
            // Kept across recompositions and rebuilt only when navController changes.
            val action = remember(navController) { { navController.navigateUp(); Unit } }
            HelpScreen(
                section = CalendarWidgets.WIDGET_GUIDE,
                onNavigationUp = action,
            )
        }

        else -> {
            // Throws IllegalArgumentException when the entry has no arguments or no "url" string.
            val url = requireNotNull(viewStubProxy.arguments?.getString("url"))
            val action = remember(navController) { { navController.navigateUp(); Unit } }
            ScreenHeader(url = url, onNavigationUp = action)
        }
    }
}
