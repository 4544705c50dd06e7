package app.calendar9

import app.nav.result.KeyedNavResult
import app.ui2.OverlayContainer
import app.ui2.WindowSizing.windowWidthDp
import app.navigation.OnboardingRoute
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import analytics.ScreenName
import app.theme2.AppTheme

/**
 * Root application screen hosting the navigation graph.
 *
 * The graph starts at [OnboardingRoute] when [latestNavResult] is present and at
 * [MainRoute] otherwise.
 *
 * @param latestNavResult Latest navigation result; selects the start route.
 * @param sendScreenTransitionEvent Callback to forward screen transition events
 *        to the external tracker.
 */
@Composable
fun MainScreen(
    latestNavResult: KeyedNavResult?,
    sendScreenTransitionEvent: (ScreenName) -> Unit,
) {
    val navController = rememberNavController()
    // Any non-null latestNavResult starts at OnboardingRoute; its value itself is only passed on
    // to the graph.
    val onboardingFlowKey: KeyedNavResult = latestNavResult?.let {
        OnboardingRoute
    } ?: MainRoute

    // Shared with the graph so destinations can change it; its value drives OverlayContainer.
    val confirmTracking = remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.common.bgWhite),
        contentAlignment = Alignment.Center,
        content = {
            OverlayContainer(confirmTracking.value) {
                NavHost(
                    navController = navController,
                    startDestination = onboardingFlowKey.key,
                    modifier = Modifier.widthIn(max = windowWidthDp()),
                ) {
                    AppNavHost(navController, latestNavResult, sendScreenTransitionEvent, confirmTracking).invoke(this)
                }
            }
        },
    )
}
