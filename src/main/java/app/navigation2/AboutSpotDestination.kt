package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.calendar4.CalendarAction
import app.calendar9.WebViewNavigator
import app.ui.components.MultiActionLambda
import app.prinorel.ScanRoute

class AboutSpotDestination(
    private val navController: NavController,
    private val mediaController: WebViewNavigator,
) : @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Reads nothing from the entry's arguments.
     */
    @Composable
    override fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) {
        // Each callback is remembered against the object it captures, so recomposition reuses it
        // until that object changes.
        ScanRoute(
            onEvent = remember(navController) {
                CalendarAction(navController)
            },
            onTap = remember(mediaController) {
                MultiActionLambda(mediaController)
            },
        )
    }
}
