package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding.IpSelectScreen
import app.webpage.WebPageScreen

internal fun routeContentLambda(
    onAction: NavHostController,
    onZoomed: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    IpSelectScreen(onIpSelectCompleted = { ip ->
        // The chosen IP is handed on by its id.
        val ipId = ip.id.toString()
        onZoomed(ipId)
        // The chosen ipId reaches onZoomed first, then this screen is popped.
        onAction.popBackStack()
    })
}

// Reads the page's url and id from the route arguments.
internal fun webPageRouteContent(
    onAction: NavHostController,
    onLinkClick: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
    val url: String = entry.arguments!!.getString("url", "")
    val id: String = entry.arguments!!.getString("id", "")
    WebPageScreen(null, id, url, onLinkClick) {
        // Only the back callback pops the stack; link clicks go straight to onLinkClick.
        onAction.popBackStack()
    }
}

/**
 * The graph's route content chosen by [kind] (AppNavGraph builds kind 1 for the announcement
 * detail): 0 is the IP select screen, whose chosen id goes to [callback]; any other kind is the web
 * page whose url and id the route carries, its links going to [callback].
 */
class RouteContentLambda(
    private val callback: (String) -> Unit,
    private val navController: NavHostController,
    private val kind: Int,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {
    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
        if (kind == 0) routeContentLambda(navController, callback) else webPageRouteContent(navController, callback)

    // The composable lambda is a ComposableLambda at run time; a cast to a Kotlin function type would
    // check its arity (2) and fail.
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
