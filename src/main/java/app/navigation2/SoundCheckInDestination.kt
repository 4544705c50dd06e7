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
import app.zenlerio.SoundCheckInScreen
import app.ui.ViewLambda

/**
 * The sound check-in (SpotNavRoutes.SoundCheckInRoute); its ViewModel reads spot_id. The event page
 * that the check-in answers opens through [viewModel] (AppNavGraph's WebViewNavigator).
 */
class SoundCheckInDestination(
    private val navController: NavController,
    private val viewModel: (String, ScreenName, Boolean, NavOptionsBuilder.() -> Unit) -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /**
     * Reads nothing from the entry's arguments.
     */
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        // Each callback is remembered per controller or view model, so recomposition reuses the
        // same instance.
        SoundCheckInScreen(
            onNavigationUp = remember(navController) { { navController.navigateUp() } },
            onNavigateSpecialContent = remember(viewModel) {
                @Suppress("UNCHECKED_CAST")
                (ViewLambda(6, viewModel) as (String) -> Unit)
            },
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
