/*
 * Bridge contract whose postMessage method is marked as callable from WebView JavaScript.
 */
package app.webview

import android.webkit.JavascriptInterface

internal interface JsBridgeInterface {
    @JavascriptInterface
    fun postMessage(message: String)
}
