/*
 * Hosts a WebView in Compose through AndroidView. AuthWebViewFactory builds it from the page URL,
 * that page's scheme-and-host origin, a token and the section used for link handling. Both the
 * origin and the factory are remembered, so they are rebuilt only when one of their keys changes.
 */
package app.help

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun AuthWebView(
    linkHandler: CalendarWidgets,
    url: String,
    token: String,
    modifier: Modifier
) {
    // Origin of the page: scheme and host only
    val url2 = remember(url) {
        val uri = Uri.parse(url)
        buildString {
            append(uri.scheme)
            append("://")
            append(uri.host)
        }
    }

    // The origin is one of the keys, but it derives from url. It changes only when url changes.
    val webViewFactory = remember(url, token, url2, linkHandler) {
        AuthWebViewFactory(
            token,
            url2,
            url,
            linkHandler,
        )
    }
    AndroidView(
        factory = webViewFactory,
        modifier = modifier,
    )
}
