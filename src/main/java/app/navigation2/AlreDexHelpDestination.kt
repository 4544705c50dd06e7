package app.navigation2

import analytics.ScreenName
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.prinorel.ScanRoute
import app.settings.ui.ActionRunnable

/**
 * The QR code reader of a spot check-in (registered under SpotNavRoutes.AlreDexHelpRoute,
 * "spot_qr_code_check_in/{spot}"; its ViewModel reads the spot argument). The page the check-in
 * answers opens through [viewModel] (AppNavGraph's WebViewNavigator).
 */
class AlreDexHelpDestination(
    private val navController: NavController,
    private val viewModel: (String, ScreenName, Boolean, NavOptionsBuilder.() -> Unit) -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // No entry arguments are read here.
        ScanRoute(
            onNavigationUp = remember(navController) { ActionRunnable(navController, 0) },
            onNavigateSpecialContent = remember(viewModel) {
                { url: String -> viewModel(url, ScreenName.SPOT_SPECIAL_CONTENT, false) {} }
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
