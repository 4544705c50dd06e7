/*
 * Object exposed to WebView JavaScript. Each postMessage call is logged and then handed to the
 * dispatcher, tagged with this endpoint's fixed target.
 */
package app.webview

import android.webkit.JavascriptInterface
import timber.log.Timber

internal class JsBridgeEndpoint(
    private val dispatchTarget: String,
    private val jsBridgeRequestDispatcher: JsBridgeRequestDispatcher
) : JsBridgeInterface {
    @JavascriptInterface
    override fun postMessage(message: String) {
        Timber.tag("JSBridge")
        Timber.d("""received[$dispatchTarget]: $message""")
        jsBridgeRequestDispatcher.dispatch(dispatchTarget, message)
    }
}
