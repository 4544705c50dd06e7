/*
 * Decides whether a WebView load error should be handled. While the loading page shows, only
 * requests whose last path segment ends in .html or .js count. Otherwise the failing URL must
 * equal the WebView's current URL, its original URL or the error string.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.runtime.State

class ShouldHandleErrorFunction(
  private val loadingState: State<Boolean>,
) : (WebView, WebResourceRequest, String?) -> Boolean {
  override fun invoke(
    webView: WebView,
    request: WebResourceRequest,
    error: String?,
  ): Boolean {
    val url = request.url

    // ローディングページ中は、htmlかjsのリクエストに対しては処理を行う
    // それ以外は無視
    if (loadingState.value) {
      val lastPathSegment = url.lastPathSegment
      val interestedExt = listOf(".html", ".js")
      // A null last segment gives false; "main.JS" matches because case is ignored.
      return interestedExt.any { lastPathSegment?.endsWith(it, ignoreCase = true) == true }
    }

    val targetUrl = url.toString()
    val urlList =
      listOf(webView.url ?: "", webView.originalUrl ?: "", error ?: "")
    return targetUrl in urlList
  }
}
