package app.webview

/** A page that failed to load in the web view: the address and the WebView's error code or the HTTP status. */
sealed interface WebViewError {
    data class ReceivedError(val url: String, val errorCode: Int) : WebViewError

    data class HttpError(val url: String, val errorCode: Int) : WebViewError
}
