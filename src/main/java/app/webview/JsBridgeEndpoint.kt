package app.webview

import android.webkit.JavascriptInterface
import yc.a_2

internal class JsBridgeEndpoint(
    private val dispatchTarget: String,
    private val jsBridgeRequestDispatcher: JsBridgeRequestDispatcher
) : JsBridgeInterface {
    /**
     * WebView calls this on its own background thread, not the main thread.
     */
    @JavascriptInterface
    override fun postMessage(message: String) {
        a_2.a.m("JSBridge")
        a_2.a.a("""received[$dispatchTarget]: $message""")
        jsBridgeRequestDispatcher.dispatch(dispatchTarget, message)
    }
}
