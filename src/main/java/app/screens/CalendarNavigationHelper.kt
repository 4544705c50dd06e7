package app.screens

import analytics.ContentType
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.content.route.ContentDetailRoute
import app.feed3.NewsScreen
import app.nav.RouteContent
import app.onboarding.IpSelectScreen

/**
 * One class for two routes; kind 0 is "setting_ip_skin" (the IP skin choice, left when a skin is
 * chosen), any other kind the news list.
 */
class CalendarNavigationHelper(
    private val navController: NavHostController,
    private val kind: Int,
) : RouteContent() {
    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (kind) {
            0 -> IpSelectScreen(onIpSelectCompleted = { navController.popBackStack() })
            else -> NewsScreen(
                onOpenContentDetail = { contentId, _ ->
                    navController.navigate(
                        ContentDetailRoute.buildContentDetailUriWithDefaults(contentId, navigatedFrom = ContentType.NEWS),
                    )
                },
                onClose = { navController.popBackStack() },
            )
        }
    }
}
