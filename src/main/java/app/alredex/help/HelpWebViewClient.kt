/*
 * Controls HTTP authentication and link handling for the help WebView. In non-release builds, a
 * basic auth challenge from the one staging host named in string resources is answered with an id
 * and password also read from resources. Every other challenge is cancelled. A navigation whose
 * host differs from the base url's host is passed to navigator instead of loading in place.
 */
package app.alredex.help

import android.content.Context
import android.net.Uri
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaldavan.aquavast.BuildConfig
import com.jaldavan.aquavast.R
import timber.log.Timber

/**
 * [WebView]が読み込み中に発生する各種イベントと対応する処理を実行する
 * [WebViewClient.shouldOverrideUrlLoading]をOverrideして、ドメイン外への遷移を[navigator]に委ねている
 *
 * @param context Basic認証用の文字列を取得するために使う
 * @param url ベースとなるURL
 * @param navigator 画面遷移用のnavigator
 */
class HelpWebViewClient(
    private val context: Context,
    private val url: String?,
    private val navigator: (Uri) -> Unit,
) : WebViewClient() {
    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?
    ) {
        // Basic認証が必要な時に、リリースビルド以外でBasic認証をパスする処理
        if (!BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)) {
            val stg = context.getString(R.string.spot_check_in_qa_stg_host)
            val name = context.getString(R.string.spot_check_in_qa_basic_id)
            val pass = context.getString(R.string.spot_check_in_qa_basic_pass)
            // Both the id and the password must be non-empty. A build whose id or password
            // resource is blank falls through to cancel, like any other host.
            if (host == stg && name.isNotEmpty() && pass.isNotEmpty()) {
                Timber.tag(TAG).d("Using basic auth: $host")
                handler?.proceed(name, pass)
                return
            }
        }
        handler?.cancel()
    }

    /**
     * Only hosts are compared, so scheme and path do not matter, and a subdomain counts as a
     * different host. A same-host link returns false and loads in the WebView. Any other host
     * returns true after navigator is called, so the WebView skips it.
     */
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Timber.tag(TAG).d("shouldOverrideUrlLoading: ${request.url}")
        // url内のドメインが遷移先のドメインと等しい場合はWebView内で画面遷移する
        if (Uri.parse(url).host != request.url.host) {
            navigator(request.url)
            return true
        }
        return false
    }

    companion object {
        private const val TAG = "AlreDexHelpScreen"
    }
}
