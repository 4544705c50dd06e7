package app.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bootstrap.renderRoute
import app.navigation.RefreshHandler
import app.onboarding.FavoriteIpSelectScreen

// One class serves two routes; kind picks which screen is shown.
internal class ComposableRoute(
    private val state: NavHostController,
    private val kind: Int
) {

    @Composable
    operator fun invoke(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = when (kind) {
        // Only 0 selects the IP picker; every other value, negatives included, falls through to
        // renderRoute.
        0 -> {
            // remember(state) keeps each handler across recompositions and rebuilds it only when
            // the controller changes.
            FavoriteIpSelectScreen(
                showBackButton = true,
                onBackTap = remember(state) { AuthHandler(state, 0) },
                onIpSelected = remember(state) { RefreshHandler(state, 1) }
            )
        }
        else -> {
            renderRoute(
                onOpenRoute = remember(state) { RefreshHandler(state, 2) }
            )
        }
    }
}
