/*
 * Creates one WebView on first composition, enables JavaScript and loads url. Later recompositions
 * only reapply the padding. Every navigation the page requests is cancelled, and its URL goes to
 * the latest callback.
 */
package announcement.ui2

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * An announcement's page at [url], kept clear of the system bars by [contentPadding]. A link the
 * page follows does not load in place: it goes to [onOpenRealEvent].
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun AnnouncementWebView(
    url: String,
    modifier: Modifier,
    contentPadding: WebContentPadding,
    onOpenRealEvent: (Uri) -> Unit,
) {
    // The client is created once in factory, so it reads the callback through this state to reach
    // the newest onOpenRealEvent.
    val currentOnOpenRealEvent by rememberUpdatedState(onOpenRealEvent)
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        currentOnOpenRealEvent(request.url)
                        // Returning true stops the WebView from loading the link itself.
                        return true
                    }
                }
                // url is read only in factory, so a later change of url does not reload the page.
                loadUrl(url)
            }
        },
        modifier = modifier,
        update = { it.setPadding(contentPadding.left, 0, contentPadding.right, contentPadding.bottom) },
    )
}
