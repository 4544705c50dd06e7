/*
 * Steps back in the WebView's own history when it can, otherwise calls onGoBack.
 */
package app.contentdetail

import android.webkit.WebView

/**
 * Handler for WebView go-back navigation.
 */
class GoBackWebViewHandler(
    private val onGoBack: () -> Unit
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        if (webView.canGoBack()) webView.goBack() else onGoBack()
    }
}
