package app.notification.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.RouteContent
import app.nav.result.EmptyNavigationResult
import app.nav.result.NavResultHandle

/**
 * Content of the main graph's "notification_setting_top" (AppNavGraph). Leaving it reports the
 * close event through [navigationResultHandler] to the screen below, then goes back.
 */
class SettingsScreenContent(
    private val navigationResultHandler: NavResultHandle<EmptyNavigationResult>,
    private val playerControls: NavHostController,
) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        NotificationSettingsScreen(
            onNavigationUp = remember(navigationResultHandler, playerControls) {
                {
                    navigationResultHandler.save(EmptyNavigationResult)
                    playerControls.navigateUp()
                }
            },
        )
    }
}
