package app.help

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView

/**
 * Builds the help page's WebView: the page's token is set as a cookie of its origin before the
 * page is loaded, and links go through [ExternalLinkClient].
 */
class AuthWebViewFactory(
    private val token: String,
    private val origin: String,
    private val url: String,
    private val linkHandler: CalendarWidgets,
) : (Context) -> WebView {
    override fun invoke(context: Context): WebView {
        CookieManager.getInstance().setCookie(origin, "token=$token")
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            webViewClient = ExternalLinkClient(context, linkHandler)
            loadUrl(this@AuthWebViewFactory.url)
        }
    }
}
