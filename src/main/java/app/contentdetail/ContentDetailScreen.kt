/*
 * Hosts a web page for a content-detail section. The page URL and title come from the section
 * model and browser state comes from the view model. Navigation, cookie, close, script-bridge and
 * widget-pin hooks pass straight through to WebViewScreenContent. A remembered holder links that
 * screen to the AnimatedView drawn above it.
 */
package app.contentdetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.actions.WebViewViewModel
import app.calendar9.CookieStore
import app.contentdetail.ContentDetailUiModel.WebViewSectionUiModel
import app.feed.JsBridgeActionRef
import app.soundcheck.CloseActionReference
import app.webview2.AnimatedView
import app.webview2.WebViewScreenContent
import app.webview2.rememberWebViewHolder

@Composable
fun showScreen(
    uiModel: WebViewSectionUiModel,
    viewModel: WebViewViewModel,
    onNavigationUp: () -> Unit,
    onNavigateNewBraneZa: (url: String) -> Unit,
    cookieStore: CookieStore,
    closeAction: CloseActionReference,
    jsBridgeAction: JsBridgeActionRef,
    modifier: Modifier,
    onRequestPinWidget: (String) -> Unit
) {
    // Collection pauses while the lifecycle is below STARTED, so uiState can lag while the screen
    // is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so that the holder survives recomposition and both children below receive the
    // same instance.
    val webViewHolder = rememberWebViewHolder()
    Box(modifier = modifier.windowInsetsPadding(WindowInsets.ime)) {
        val content = uiModel.content
        WebViewScreenContent(
            webViewHolder,
            viewModel,
            uiState,
            content.web_url,
            true,
            content.title,
            onNavigationUp,
            onNavigateNewBraneZa,
            cookieStore,
            closeAction,
            jsBridgeAction,
            onRequestPinWidget,
            Modifier.fillMaxSize()
        )
        // Composed after the content, so it draws on top of it within the Box.
        AnimatedView(webViewHolder.webView.value, null)
    }
}
