/*
 * Drives an Android WebView's navigation, error and authentication callbacks and mirrors their
 * outcome into Compose state and caller callbacks. Link taps go through UrlClassifier and
 * UrlHandler, and links the app does not take are loaded by the WebView with their URL kept in
 * loadingUrl. The two error callbacks pass that URL with the failing request to
 * shouldOverrideCallback, and only when it returns true do they switch loading off, show the error
 * and report a WebViewError. onPageFinished clears loading and hides the error after a delay,
 * while history updates refresh the back and forward flags of navigationState.
 */
package app.webview2

import android.content.Context
import android.webkit.HttpAuthHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState
import app.analytics.CardItem
import app.analytics.ContentTracker
import app.ui.components.SwitchActionFunction
import app.ui.components.UriLauncher
import app.url.UrlClassifier
import app.url.UrlHandler
import app.url.UrlRequest
import app.webview.WebViewError
import com.jaldavan.aquavast.BuildConfig
import com.jaldavan.aquavast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import navigation.SectionItem
import timber.log.Timber

/**
 * Holds no state of its own: every flag it changes lives in the MutableState objects and the
 * WebViewState passed in, so whoever owns them sees each change directly.
 */
internal class BraneZaClient(
    val context: Context,
    val shouldOverrideCallback: (WebView, WebResourceRequest, String?) -> Boolean,
    val onError: (WebViewError) -> Unit,
    val loadingUrl: MutableState<String?>,
    val isLoading: MutableState<Boolean>,
    val showError: MutableState<Boolean>,
    val coroutineScope: CoroutineScope,
    val webView: WebView,
    val navigationState: WebViewState,
    val launcher: UriLauncher,
    val onResourceError: (SectionItem) -> Unit,
    val onUrlRequest: (String, UrlRequest) -> Unit,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onEvent: (CardItem) -> Unit,
    val dataModel: ContentTracker,
) : WebViewClient() {

    // ✅ 戻る / 進むの可否を WebViewState に反映
    override fun doUpdateVisitedHistory(view: WebView, url: String?, isReload: Boolean) {
        // Reads from the webView field rather than the view argument, and pushes both flags into
        // WebViewState after every history change, reloads included.
        val canBack = webView.canGoBack()
        val canForward = webView.canGoForward()
        navigationState.canGoBack.value = canBack
        navigationState.canGoForward.value = canForward
        // Timber.tag only applies to the next log call, so it is repeated before each Timber call
        // in this class.
        Timber.tag("BraneZa")
        Timber.d("doUpdateVisitedHistory: canGoBack = $canBack, canGoForward = $canForward")
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // The guard means the 500 ms hide is only scheduled while loading was still on; if an
        // error callback already set isLoading false and showError true for this load, this branch
        // is skipped and the error stays visible.
        if (isLoading.value) {
            isLoading.value = false
            coroutineScope.launch {
                // Runs in coroutineScope, so the hide is dropped if that scope is cancelled within
                // the 500 ms.
                delay(500)
                showError.value = false
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError,
    ) {
        val url = request.url
        val errorCode = error.errorCode
        Timber.tag("BraneZa")
        Timber.d(
            "onReceivedError[$errorCode]: $url, webView.originalUrl = ${view.originalUrl}, webView.url = ${view.url}, loadingUrl = ${loadingUrl.value}"
        )
        // Called for failed resources in general, not only the main frame; the callback decides,
        // from the request and the URL last let through by shouldOverrideUrlLoading, whether this
        // failure switches the page to the error state.
        val override = shouldOverrideCallback.invoke(
            view,
            request,
            loadingUrl.value,
        )
        if (override) {
            isLoading.value = false
            showError.value = true
            val webViewError = WebViewError.ReceivedError(
                url = url.toString(),
                errorCode = error.errorCode,
            )
            onError.invoke(webViewError)
        }
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView?,
        handler: HttpAuthHandler?,
        host: String?,
        realm: String?,
    ) {
        // release ビルドの時は Basic 認証を Skip
        val skipBasicAuth = BuildConfig.BUILD_TYPE.equals("release", ignoreCase = true)
        // In a release build this block is skipped and every challenge is cancelled below;
        // otherwise the five servers are tried in order, and the first match proceeds and returns,
        // while a null host matches none of them.
        if (!skipBasicAuth) {
            val basicAuth = context.getString(R.string.basic_auth_host)
            val username = context.getString(R.string.basic_auth_username)
            val password = context.getString(R.string.basic_auth_password)
            // This entry and the MVP one match the host by prefix, the other three need an exact
            // match; each entry also needs a non-empty username and password, so a blank
            // credential falls through to the next entry.
            if (host?.startsWith(basicAuth) == true && username.isNotEmpty() && password.isNotEmpty()) {
                Timber.tag("BraneZa")
                Timber.d("Using basic auth: $host")
                handler?.proceed(username, password)
                return
            }

            // Guideline Server の Basic 認証
            val basicAuthGl = context.getString(R.string.basic_auth_host_gl)
            val usernameGl = context.getString(R.string.basic_auth_username_gl)
            val passwordGl = context.getString(R.string.basic_auth_password_gl)
            if (host == basicAuthGl && usernameGl.isNotEmpty() && passwordGl.isNotEmpty()) {
                Timber.tag("BraneZa")
                Timber.d("Using basic auth[Guideline]: $host")
                handler?.proceed(usernameGl, passwordGl)
                return
            }

            // MVP Server の Basic 認証
            val basicAuthMvp = context.getString(R.string.basic_auth_host_mvp)
            val usernameMvp = context.getString(R.string.basic_auth_username_mvp)
            val passwordMvp = context.getString(R.string.basic_auth_password_mvp)
            if (host?.startsWith(basicAuthMvp) == true && usernameMvp.isNotEmpty() && passwordMvp.isNotEmpty()) {
                Timber.tag("BraneZa")
                Timber.d("Using basic auth[MVP]: $host")
                handler?.proceed(usernameMvp, passwordMvp)
                return
            }

            // ZnsaUrl Server の Basic 認証
            val basicAuthZnsa = context.getString(R.string.basicAuthZnsaUrl)
            val usernameZnsa = context.getString(R.string.basicAuthZnsaUsername)
            val passwordZnsa = context.getString(R.string.basicAuthZnsaPassword)
            if (host == basicAuthZnsa && usernameZnsa.isNotEmpty() && passwordZnsa.isNotEmpty()) {
                Timber.tag("BraneZa")
                Timber.d("Using basic auth[ZnsaUrl]: $host")
                handler?.proceed(usernameZnsa, passwordZnsa)
                return
            }

            // Movie Portal Server の Basic 認証
            val basicAuthMoviePortal = context.getString(R.string.basicAuthMoviePortalHost)
            val usernameMoviePortal = context.getString(R.string.basicAuthMoviePortalUsername)
            val passwordMoviePortal = context.getString(R.string.basicAuthMoviePortalPassword)
            if (host == basicAuthMoviePortal && usernameMoviePortal.isNotEmpty() && passwordMoviePortal.isNotEmpty()) {
                Timber.tag("BraneZa")
                Timber.d("Using basic auth[MoviePortal]: $host")
                handler?.proceed(usernameMoviePortal, passwordMoviePortal)
                return
            }
        }
        Timber.tag("BraneZa")
        Timber.d("Skip basic auth: $host")
        // Reached in release builds and whenever no entry matched, ending the challenge without
        // credentials.
        handler?.cancel()
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        val url = request.url
        val statusCode = errorResponse.statusCode
        val reasonPhrase = errorResponse.reasonPhrase
        val webViewUrl = view.url
        Timber.tag("BraneZa")
        Timber.d(
            "onReceivedHttpError[$statusCode $reasonPhrase]: $url, webView.originalUrl = ${view.originalUrl}, webView.url = $webViewUrl, loadingUrl = ${loadingUrl.value}"
        )
        // Same gate as onReceivedError; the HTTP status code, for example 404, becomes the
        // errorCode of WebViewError.HttpError.
        val override = shouldOverrideCallback.invoke(
            view,
            request,
            loadingUrl.value,
        )
        if (override) {
            isLoading.value = false
            showError.value = true
            val webViewError = WebViewError.HttpError(
                url = url.toString(),
                errorCode = errorResponse.statusCode,
            )
            onError.invoke(webViewError)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        Timber.tag("BraneZa")
        Timber.d("shouldOverrideUrlLoading: ${request.url}")

        val urlType = UrlClassifier.classify(context, request.url)

        // The result goes back to the WebView as is: true stops it from loading the URL, false
        // lets it load; directory and favorite callbacks are passed as null here.
        val actionHandler = UrlHandler.handle(
            type = urlType,
            onResourceError = onResourceError,
            onUrlRequest = onUrlRequest,
            onFirstAction = onFirstAction,
            onSecondAction = onSecondAction,
            onAppLaunch = launcher::launch,
            actionHandler = SwitchActionFunction(
                onEvent,
                dataModel,
            ),
            onDirectory = null,
            onFavorite = null,
        )

        if (!actionHandler) {
            // Only URLs the WebView will load itself are recorded, and the error callbacks hand
            // this value to shouldOverrideCallback.
            loadingUrl.value = request.url.toString()
        }
        return actionHandler
    }
}
