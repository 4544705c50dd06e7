/*
 * Connects WebView events to ContentWebView's callbacks: both top-level navigations and every
 * loaded resource go through interceptUrl, load failures become PlaybackError values with a reload
 * callback, and finished pages are forwarded. The State fields are read at event time, so the
 * latest callbacks and entry URL apply although the client is created once.
 */
package app.content.playback

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.State
import navigation.BrowserOpenAction

/**
 * コンテンツ表示用の Web ビュークライアント。
 *
 * エラーハンドリングと、リソースロード/URL オーバーライドロードのフックを提供します。
 * インターセプトすべき URL は [interceptUrl] で判定します。
 */
class ContentWebViewClient(
    private val onRequestOpenWeb: (BrowserOpenAction) -> Unit,
    private val interceptor: State<((Uri) -> Boolean)?>,
    private val onError: State<(PlaybackError, () -> Unit) -> Unit>,
    private val entryPointUrl: State<String?>,
    private val onPageFinished: ((WebView) -> Unit)?
): WebViewClient() {
    override fun onLoadResource(view: WebView, url: String?) {
        // リクエスト中のリソースがインターセプトすべき URL かどうかの判定を行います。
        if (url != null) {
            val uri = Uri.parse(url)
            // Sub-resources are checked too, and a match stops the whole page load, not just that
            // resource.
            if (interceptUrl(uri, onRequestOpenWeb, interceptor.value)) {
                view.stopLoading()
            }
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        onPageFinished?.invoke(view)
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        // エラー状態の通知のみ行います。
        val errorCode = error.errorCode
        // request.url may be a sub-resource, so entryPointUrl adds the composable's current url;
        // the receiver decides whether to call the reload lambda.
        onError.value.invoke(
            PlaybackError.NetworkError(
                entryPointUrl.value,
                request.url.toString(),
                error.description.toString(),
                errorCode
            )
        ) {
            view.reload()
        }
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse
    ) {
        // HTTP errors carry only the status code, such as 404, with no description.
        onError.value.invoke(
            PlaybackError.HttpError(
                entryPointUrl.value,
                request.url.toString(),
                errorResponse.statusCode
            )
        ) {
            view.reload()
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        val uri: Uri? = request?.url
        if (uri != null) {
            // Returning true cancels the WebView's own navigation because the URL was handed off
            // or claimed by the predicate.
            if (interceptUrl(uri, onRequestOpenWeb, interceptor.value)) {
                return true
            }
        }

        // The default answer lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(view, request)
    }

}
