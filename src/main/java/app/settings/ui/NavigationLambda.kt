/*
 * Supplies the settings home destination by rendering SettingsRoute and turning its two callbacks
 * into navigation on the injected controller.
 */
package app.settings.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent

/** Content of the main graph's "home_setting_top" (AppNavGraph): the home settings. */
class SettingTopComposable(
    private val owner: NavHostController
) : RouteContent() {

    /**
     * Callbacks are remembered per controller, giving recompositions stable instances; opening the
     * favorite-IP setting pushes the route that ComposableRoute kind 0 renders.
     */
    @Composable
    override fun Content(
        scope: AnimatedContentScope,
        entry: NavBackStackEntry
    ) = SettingsRoute(
        onOpenFavoriteIpSetting = remember(owner) { { owner.navigate("home_setting_favorite_ip") } },
        onNavigationUp = remember(owner) { { owner.navigateUp() } }
    )
}
