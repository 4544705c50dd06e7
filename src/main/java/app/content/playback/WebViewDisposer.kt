/*
 * Tears down ContentWebView's effect: reads the WebView from state at dispose time, stops and
 * blanks it, calls the stop callback, removes the bridge when a view exists, then clears history.
 */
package app.content.playback

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import timber.log.Timber

class WebViewDisposer(
    val onDisposed: () -> Unit,
    val onWebView: (WebView) -> Unit,
    val webViewState: State<WebView?>,
): DisposableEffectResult {

    override fun dispose() {
        Timber.tag("ContentWebView").d("onDispose[webView = ${webViewState.value}]")
        val webView = webViewState.value
        // ページロードを中断
        webView?.stopLoading()
        // 空白ページに切り替える
        webView?.loadUrl("about:blank")

        onDisposed()
        webView?.let { onWebView(it) }

        // 履歴消去
        webView?.clearHistory()
    }
}
