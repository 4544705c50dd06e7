/*
 * Registers the web view screen under BraneZa.key and renders it with ContentDetailScreen. It
 * reads back the arguments that openBraneZa writes into the route: the URL is required, the cookie
 * token is optional, and the screen name is JSON-decoded. The Hilt view model is reset whenever
 * resultHolder yields a result, and the callbacks are remembered so recompositions reuse them.
 */
package app.braneza

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.actions.WebViewViewModel
import app.nav.result.EmptyNavigationResult
import app.nav.result.NavResultHandle
import analytics.ScreenName
import kotlinx.serialization.json.Json
import ui.contentdetail.ContentDetailScreen

fun NavGraphBuilder.webViewDestination(
  resultHolder: NavResultHandle<EmptyNavigationResult>,
  navController: NavController,
  handleExternalUrl: (String, NavigationExtras) -> Unit,
  onHideAppBar: () -> Unit,
  onRequestClose: () -> Unit,
  onOpenExternal: () -> Unit,
  arguments: List<NamedNavArgument>,
  enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
  exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
  popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
  popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
) {
  composable(BraneZa.key, arguments, emptyList(), enterTransition, exitTransition, popEnterTransition, popExitTransition) {
    // A route without url_to_open cannot be shown, so the screen fails fast here.
    val urlToOpen = requireNotNull(it.arguments?.getString("url_to_open"))
    val cookieToken = it.arguments?.getString("cookie_token")
    // Bundle.getBoolean returns false for a missing key, so this throws only when the whole
    // arguments bundle is null.
    val fullscreen = requireNotNull(it.arguments?.getBoolean("fullscreen"))
    // A screen name that fails to decode becomes null instead of crashing the screen.
    val screenName = it.arguments?.getString("screen_name")?.let { value ->
      runCatching { Json.decodeFromString(ScreenName.serializer(), value) }.getOrNull()
    }
    val viewModel: WebViewViewModel = hiltViewModel()
    // Reset the view model while a navigation result is present.
    if (resultHolder.consume() != null) {
      viewModel.reset()
    }
    // remember keeps the same lambda instance until navController changes, so ContentDetailScreen
    // does not receive a new callback on every recomposition.
    val onBack: () -> Unit = remember(navController) { { navController.popBackStack() } }
    val onNavigate = remember(navController, handleExternalUrl, onHideAppBar, onRequestClose) {
      OpenUrlHandler(navController, handleExternalUrl, onHideAppBar, onRequestClose, 0)
    }
    ContentDetailScreen(
      urlToOpen,
      cookieToken,
      fullscreen,
      onBack,
      onNavigate,
      handleExternalUrl,
      onHideAppBar,
      onRequestClose,
      onOpenExternal,
      screenName,
      viewModel
    )
  }
}
