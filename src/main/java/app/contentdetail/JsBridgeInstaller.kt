/*
 * Installs a JS bridge endpoint, bound to the view model's tag and dispatcher, on whatever WebView
 * it is invoked with.
 */
package app.contentdetail

import android.webkit.WebView
import app.webview.JsBridgeEndpoint

internal class JsBridgeInstaller(
    private val viewModel: ContentDetailViewModel,
) : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        val tag = viewModel.tag
        Log2.tree.debug("createJsBridgeInterface: $tag")
        // Page scripts reach the endpoint as a global object under this name.
        webView.addJavascriptInterface(JsBridgeEndpoint(tag, viewModel.jsBridgeDispatcher), "aquavast")
    }
}
