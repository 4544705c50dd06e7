package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.onboarding.IpSelectScreen
import app.webpage.WebPageScreen

internal fun routeContentLambda(
    onAction: NavHostController,
    onZoomed: (String) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    IpSelectScreen(null, null) { ipId ->
        onZoomed(ipId)
        // The chosen ipId reaches onZoomed first, then this screen is popped.
        onAction.popBackStack()
    }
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
