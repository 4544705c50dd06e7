package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.calendar9.WebViewNavigator
import app.feed.EffectCallbackDispatcher
import app.settings.ui.ActionRunnable
import app.soundcheck.SpotListScreen

class AlreDexHelpDestination(
    private val navController: NavController,
    private val viewModel: WebViewNavigator
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {

        // No entry arguments are read here.
        SpotListScreen(
            onBack = remember(navController) { ActionRunnable(navController) },
            checkIn = remember(navController, viewModel) {
                EffectCallbackDispatcher(navController, viewModel)
            }
        )
    }

}
