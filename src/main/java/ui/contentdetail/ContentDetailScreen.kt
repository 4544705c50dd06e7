package ui.contentdetail

import analytics.ScreenName
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.actions.WebViewViewModel
import app.analytics.observeFeedback
import app.braneza.NavigationExtras
import app.theme2.AppThemes
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import app.analytics.LocalAnalyticsEventTracker
import app.ui.components.UriLauncher
import app.webview2.BraneZaClient
import app.webview2.OpenUrlHandler
import app.webview2.ShouldHandleErrorFunction
import app.webview2.WebViewErrorHandler
import app.webview2.WebViewScreen
import app.webview2.rememberWebViewState
import kotlinx.coroutines.flow.update

/**
 * The web view route's screen (webViewDestination): the page at [urlToOpen] with [cookieToken],
 * its JS bridge on [viewModel]. A content link the page follows opens the content's detail
 * ([navigateContentDetail]) through its client (BraneZaClient); a window the page opens goes to
 * [onNavigateNewBraneZa].
 */
@Composable
fun ContentDetailScreen(
    urlToOpen: String,
    cookieToken: String?,
    fullscreen: Boolean,
    onNavigationUp: () -> Unit,
    onNavigateNewBraneZa: (Uri) -> Unit,
    navigateContentDetail: (String, NavigationExtras) -> Unit,
    navigateFavoriteIp: () -> Unit,
    navigateNotificationSettings: () -> Unit,
    navigateWidgetGuide: () -> Unit,
    screenName: ScreenName?,
    viewModel: WebViewViewModel,
) {
    // Set before the page is built, so the bridge the page gets posts under this address.
    remember(viewModel, urlToOpen, cookieToken) {
        viewModel.baseUrl = urlToOpen
        viewModel.uiState.update { it.copy(urlToOpen = urlToOpen, cookieToken = cookieToken) }
    }
    // Passed on as a State object rather than its value, so the read happens inside the body
    // slot.
    val uiState1 = viewModel.uiState.collectAsState()
    val webView = rememberWebViewState()
    observeFeedback(screenName)
    LaunchedEffect(viewModel) {
        viewModel.openUrlRequests.collect { onNavigateNewBraneZa(Uri.parse(it)) }
    }
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val tracker = LocalAnalyticsEventTracker.current
    val loadingUrl = remember { mutableStateOf<String?>(null) }
    // The page's client: the links it follows go to the app's destinations by kind (app.url), an
    // address sent outside goes where the page's new windows go.
    val pageClient: (WebView) -> WebViewClient = { view ->
        val launcher = UriLauncher { uri -> OpenUrlHandler(viewModel)("", uri.toString()) }
        BraneZaClient(
            context, ShouldHandleErrorFunction(webView.isLoading), WebViewErrorHandler(viewModel), loadingUrl,
            webView.isLoading, webView.hasError, coroutineScope, view, webView, launcher,
            { item -> launcher.launch(Uri.parse(item.url)) }, navigateContentDetail, navigateFavoriteIp,
            navigateNotificationSettings, { _ -> navigateWidgetGuide() }, tracker,
        )
    }

    // Box node that hosts the scaffold and the web view
    Box {
        val containerColor = AppThemes.current.setting.commonBg
        // A full-screen page is drawn edge to edge; otherwise it stays inside the system bars
        // and the display cutout.
        val contentWindowInsets = if (fullscreen) WindowInsets(0, 0, 0, 0) else WindowInsets.safeDrawing
        Scaffold(containerColor = containerColor, contentWindowInsets = contentWindowInsets) { padding ->
            WebViewScreen(
                webViewState = webView,
                viewModel = viewModel,
                uiState = uiState1.value,
                urlToOpen = urlToOpen,
                onNavigationUp = onNavigationUp,
                modifier = Modifier.fillMaxSize().padding(padding),
                pageClient = pageClient,
            )
        }
    }
}
