package app.navigation2

import analytics.ScreenName
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import app.nav.RouteContent
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.zenlerio.SoundCheckInScreen

/**
 * The sound check-in (SpotNavRoutes.SoundCheckInRoute); its ViewModel reads spot_id. The event page
 * that the check-in answers opens through [viewModel] (AppNavGraph's WebViewNavigator).
 */
class SoundCheckInDestination(
    private val navController: NavController,
    private val viewModel: (String, ScreenName, Boolean, NavOptionsBuilder.() -> Unit) -> Unit,
) : RouteContent() {

    /**
     * Reads nothing from the entry's arguments.
     */
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Each callback is remembered per controller or view model, so recomposition reuses the
        // same instance.
        SoundCheckInScreen(
            onNavigationUp = remember(navController) { { navController.navigateUp(); Unit } },
            onNavigateSpecialContent = remember(viewModel) {
                { url: String -> viewModel(url, ScreenName.SPOT_SPECIAL_CONTENT, false) {} }
            },
        )
    }
}
