/*
 * WebViewClient that answers HTTP auth challenges and decides which links leave the WebView. Links
 * whose path contains the inquiry segment always open through an ACTION_VIEW intent. Other links
 * open that way when the section's shouldOpenExternally returns true. Everything else falls back
 * to the default WebViewClient handling.
 */
package app.help

import android.content.Context
import com.jaldavan.aquavast.R
import android.content.Intent
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class ExternalLinkClient : WebViewClient {

    private val context: Context

    private val linkHandler: CalendarWidgets

    constructor(context: Context, linkHandler: CalendarWidgets) : super() {
        this.context = context
        this.linkHandler = linkHandler
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Basic auth credentials are only supplied outside release builds
        if (!"release".equals("release", ignoreCase = true)) {
            handler?.proceed(
                context.getString(R.string.debug_basic_auth_username),
                context.getString(R.string.debug_basic_auth_password)
            )
        } else {
            // The two literals always compare equal, so this branch is the one that runs and the
            // challenge is refused.
            handler?.cancel()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // This is checked before linkHandler, so inquiry links go outside whatever the section
        // decides. The == true treats a null request, URL or path as no match.
        if (request?.url?.path?.contains("/app/znsa/inquiry") == true) {
            context.startActivity(Intent(
                Intent.ACTION_VIEW,
                request.url
            ))
            // Returning true stops the WebView from loading the URL itself.
            return true
        }
        // A null request or URL reaches the elvis branch and gets the default handling.
        return request?.url?.let { uri ->
            if (linkHandler.shouldOpenExternally(context, uri)) {
                context.startActivity(Intent(
                    Intent.ACTION_VIEW,
                    request.url
                ))
                true
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        } ?: super.shouldOverrideUrlLoading(view, request)
    }
}
