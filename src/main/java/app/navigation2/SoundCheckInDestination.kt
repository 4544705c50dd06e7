package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.calendar9.WebViewNavigator
import app.zenlerio.SoundCheckInScreen
import app.ui.components.HelpAboutSectionLambda
import app.ui.ViewLambda

class SoundCheckInDestination(
    private val navController: NavController,
    private val viewModel: WebViewNavigator,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Reads nothing from the entry's arguments.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Each callback is remembered per controller or view model, so recomposition reuses the
        // same instance.
        SoundCheckInScreen(
            onLens = remember(navController) { HelpAboutSectionLambda(navController) },
            onSurface = remember(viewModel) { ViewLambda(viewModel) },
        )
    }
}
