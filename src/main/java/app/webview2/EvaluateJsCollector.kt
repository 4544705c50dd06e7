/*
 * Collects JS bridge callbacks and runs each one's label text as JavaScript in the given WebView,
 * logging the script first and ignoring its result.
 */
package app.webview2

import android.webkit.WebView
import app.webview.Labeled as JsBridgeCallback
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class EvaluateJsCollector(
  private val webView: WebView,
) : FlowCollector<JsBridgeCallback<*>> {
  /**
   * Runs once per emitted value; WebView methods must be called on the UI thread, so this must be
   * collected there.
   */
  override suspend fun emit(value: JsBridgeCallback<*>) {
    val script = value.label()
    Timber.tag("BraneZa")
    Timber.d("evaluateJavaScript: $script")
    webView.evaluateJavascript(script, null)
  }
}
