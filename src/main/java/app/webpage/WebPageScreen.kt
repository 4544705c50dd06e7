package app.webpage

import android.annotation.SuppressLint
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import announcement.ui2.AnnouncementViewModel
import announcement.ui2.MarkReadCoroutine
import app.R
import app.analytics.LocalAnalyticsEventTracker
import app.theme2.AppTheme
import app.ui.components.HeaderComponents

/**
 * An announcement's page (route announcement_detail): the page at [url] under a header with a back
 * button; opening it marks announcement [id] read. A link tapped on the page goes to [onLinkClick]
 * instead of loading in place.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(
    modifier: Modifier?,
    id: String,
    url: String,
    onLinkClick: (String) -> Unit,
    viewModel: AnnouncementViewModel = hiltViewModel(),
    onNavigationUp: () -> Unit,
) {
    val tracker = LocalAnalyticsEventTracker.current
    LaunchedEffect(id) { MarkReadCoroutine(viewModel, id, tracker)() }
    val currentOnLinkClick by rememberUpdatedState(onLinkClick)
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(AppTheme.colors.setting.commonBg),
    ) {
        HeaderComponents.HeaderBar(
            title = stringResource(R.string.announcement_list_title),
            modifier = Modifier,
            onNavigationClick = onNavigationUp,
        )
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            currentOnLinkClick(request.url.toString())
                            return true
                        }
                    }
                    loadUrl(url)
                }
            },
            modifier = Modifier.fillMaxSize(),
        )
    }
}
