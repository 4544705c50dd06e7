package settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account2.SettingTopScreen
import app.nav.RouteContent

/**
 * Content of the settings tab's "setting_top": the settings list. Its rows open the main graph's
 * settings pages on [navController].
 */
class SettingScreenContent(private val navController: NavHostController) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        SettingTopScreen(onNavigate = remember(navController) { { route: String -> navController.navigate(route) } })
    }
}
