/*
 * Suspends while passing every script request from the view model's jsRequests flow into the
 * WebView, until the flow completes or the caller is cancelled.
 */
package app.webview2

import android.webkit.WebView
import app.actions.WebViewViewModel

suspend fun evaluateJsCoroutine(viewModel: WebViewViewModel, webView: WebView) {
  viewModel.jsRequests.collect(EvaluateJsCollector(webView))
}
