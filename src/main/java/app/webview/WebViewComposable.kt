package app.webview

import analytics.ScreenName
import android.net.Uri
import androidx.compose.ui.platform.LocalContext
import app.braneza.NavigationExtras
import app.braneza.UrlMatcher
import app.braneza.UrlTarget
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.actions.WebViewViewModel
import app.analytics.observeFeedback
import app.nav.result.EmptyNavigationResult
import app.nav.result.NavResultHandle
import app.webview2.WebViewScreen
import app.webview2.rememberWebViewState
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

/**
 * The in-app web view route (app.braneza.BraneZa's key): reads url_to_open, screen_name,
 * fullscreen and cookie_token from the entry, hands the address and the cookie token to the
 * WebViewViewModel (its JS bridge takes the page's messages under that address) and draws the web
 * view screen. Back from the notification settings (the [navResultHandle] result) reloads the page.
 * The links a page opens into the app go through [navigateContentDetail] (a content's detail),
 * [navigateToFavoriteIp] (the favourite IP setting), [navigateToNotificationSettings] and
 * [webBridge] (the widget guide).
 */
class WebViewComposable(
    private val navResultHandle: NavResultHandle<EmptyNavigationResult>,
    private val navController: NavHostController,
    val navigateContentDetail: Function2<*, *, *>,
    val navigateToFavoriteIp: () -> Unit,
    val navigateToNotificationSettings: () -> Unit,
    val webBridge: () -> Unit,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    private val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        // Throws if url_to_open is absent, because the screen needs a URL.
        val urlToOpen = requireNotNull(entry.arguments?.getString("url_to_open"))
        val cookieToken = entry.arguments?.getString("cookie_token")
        // getBoolean yields false for a missing key.
        val fullscreen = entry.arguments?.getBoolean("fullscreen") ?: false
        // A malformed or stale screen_name becomes null instead of failing the screen.
        val screenName = entry.arguments?.getString("screen_name")?.let { value ->
            runCatching { Json.decodeFromString(ScreenName.serializer(), value) }.getOrNull()
        }
        val viewModel: WebViewViewModel = hiltViewModel(entry)
        // Set before the page is built, so the bridge the page gets posts under this address.
        remember(viewModel, urlToOpen, cookieToken) {
            viewModel.baseUrl = urlToOpen
            viewModel.uiState.update { it.copy(urlToOpen = urlToOpen, cookieToken = cookieToken) }
        }
        LaunchedEffect(Unit) {
            if (navResultHandle.consume() != null) {
                viewModel.requestReloadPage()
            }
        }
        observeFeedback(screenName)
        val uiState by viewModel.uiState.collectAsState()
        val onBack: () -> Unit = remember(navController) { { navController.popBackStack(); Unit } }
        // A content link the page opens goes to the content's detail; other addresses load in the page.
        val context = LocalContext.current
        val onOverrideUrl: (Uri) -> Boolean = remember(context, navigateContentDetail) {
            @Suppress("UNCHECKED_CAST")
            val openContent = navigateContentDetail as (String, NavigationExtras) -> Unit
            { uri -> (UrlMatcher.match(context, uri) as? UrlTarget.ContentDetail)?.let { openContent(it.contentId, it.extras) } != null }
        }
        WebViewScreen(
            webViewState = rememberWebViewState(),
            viewModel = viewModel,
            uiState = uiState,
            urlToOpen = urlToOpen,
            onNavigationUp = onBack,
            onOverrideUrl = onOverrideUrl,
            // A full-screen page is drawn edge to edge; otherwise it stays inside the system bars.
            modifier = if (fullscreen) Modifier.fillMaxSize() else Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing),
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        // A ComposableLambda at run time: a cast to a Kotlin function type checks its arity (2) and throws.
        (content as ComposableLambda).invoke(scope, entry, composer, changed)
    }
}
