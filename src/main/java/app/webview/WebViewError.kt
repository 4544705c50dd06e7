package app.webview

/** A page that failed to load in the web view: its address and the WebView's error code and description. */
data class WebViewError(val url: String, val errorCode: Int, val description: String)
