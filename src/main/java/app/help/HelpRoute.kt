package app.help

import analytics.ContentType
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import announcement.ui.detailContent
import app.content.route.ContentDetailRoute
import app.feed2.BrowsingHistoryScreen
import app.nav.RouteContent

/**
 * Content of three main-graph destinations (AppNavGraph): kind 0 "token_required_web_view_faq",
 * kind 1 "withdraw_top", any other kind the browsing history.
 */
class HelpRoute(
    private val navController: NavHostController,
    private val kind: Int,
) : RouteContent() {

    @Composable
    override fun Content(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        HelpRoute(kind, navController)
    }
}

@Composable
private fun HelpRoute(
    navGraphBuilder: Int,
    navController: NavHostController,
) {
    // A value of 0 shows FAQ and 1 the withdraw page. Every other value shows browsing history.
    when (navGraphBuilder) {
        0 -> {
            val action = remember(navController) { { navController.navigateUp(); Unit } }
            HelpScreen(
                section = CalendarWidgets.FAQ,
                onNavigationUp = action,
            )
        }

        1 -> {
            val action = remember(navController) { { navController.navigateUp(); Unit } }
            detailContent(onNavigationUp = action)
        }

        else -> {
            // Each callback is rebuilt only when navController changes. A history item opens the
            // content detail tagged as browsing history.
            val callback = remember(navController) {
                { content: app.content2.ContentData, ids: List<String> ->
                    navController.navigate(
                        ContentDetailRoute.buildContentDetailUriWithDefaults(
                            targetContentId = content.id,
                            idList = ids,
                            navigatedFrom = ContentType.BROWSING_HISTORY,
                        ),
                    )
                }
            }
            val action = remember(navController) { { navController.navigateUp(); Unit } }
            BrowsingHistoryScreen(
                onOpenContentDetail = callback,
                onClose = action,
            )
        }
    }
}
