/*
 * Picks the screen for one navigation destination by an integer kind fixed at construction. Each
 * screen gets callbacks that pop the back stack through the shared NavHostController. Scope and
 * entry are received but never read.
 */
package app.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.bootstrap.SelectorScreen as renderRoute
import app.nav.RouteContent
import app.onboarding.FavoriteIpSelectScreen

// One class serves two routes of the main graph (AppNavGraph): kind 0 "home_setting_favorite_ip",
// kind 1 "license".
class ComposableRoute(
    private val state: NavHostController,
    private val kind: Int
) : RouteContent() {

    @Composable
    override fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = when (kind) {
        // Both callbacks just navigate up, so finishing a selection and backing out leave the
        // screen the same way.
        0 -> {
            FavoriteIpSelectScreen(
                isExpanded = false,
                onBack = remember(state) { { state.navigateUp() } },
                onFavoriteIpSelectCompleted = remember(state) { { state.navigateUp() } }
            )
        }
        else -> {
            // Any kind other than 0 lands here, not only 1.
            renderRoute(
                onNavigationUp = remember(state) { { state.navigateUp() } }
            )
        }
    }
}
