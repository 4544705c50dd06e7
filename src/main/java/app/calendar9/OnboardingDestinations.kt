package app.calendar9

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.nav.result.KeyedNavResult
import app.navigation.IntroRoute
import app.npf2.loginScreen
import app.onboarding.FavoriteIpSelectScreen
import app.onboarding.IpSelectScreen

/**
 * Contents of the onboarding graph's destinations (AppNavHost): intro, then the IP skin choice,
 * then the favourite IPs, after which onboarding is left for the main graph.
 */

/** "intro": the login screen. A completed login moves on to the IP skin choice. */
internal fun introDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    loginScreen(onLoginProcessCompleted = { completed ->
        if (completed) {
            navController.navigate("ip_select")
        }
    })
}

/** "ip_select": the IP skin choice; once it is saved, the favourite IPs follow. */
internal fun ipSelectDestination(
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    IpSelectScreen(onIpSelectCompleted = { navController.navigate("favorite_ip_select") })
}

/**
 * "favorite_ip_select": the favourite IPs; once they are saved, [leaveOnboarding] (EventLogger
 * kind 0) opens the main graph and takes the onboarding entries off the back stack.
 */
internal fun favoriteIpSelectDestination(
    leaveOnboarding: (KeyedNavResult) -> Unit,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    FavoriteIpSelectScreen(
        isExpanded = false,
        onFavoriteIpSelectCompleted = { leaveOnboarding(IntroRoute) },
    )
}
