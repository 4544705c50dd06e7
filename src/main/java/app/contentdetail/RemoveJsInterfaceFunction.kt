/*
 * Detaches the JavaScript interface bound under a fixed name from a WebView.
 */
package app.contentdetail

import android.webkit.WebView

internal val RemoveJsInterfaceFunction: (WebView) -> Unit = { webView ->
    webView.removeJavascriptInterface("aquavast")
}
