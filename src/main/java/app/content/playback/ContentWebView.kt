/*
 * Shows content in a WebView held in Compose state and drives it through effects that exist only
 * while that WebView is alive. Those effects register the JS bridge and load the URL, tear both
 * down on URL change or exit, and run forced reloads. The factory builds the view once and hands
 * its clients State holders, so URL, error and intercept callbacks stay current without rebuilding
 * it. A full-screen custom view from the chrome client is overlaid on top. interceptUrl decides
 * whether a navigation leaves the WebView as a BrowserOpenAction.
 */
package app.content.playback

import android.annotation.SuppressLint
import android.net.Uri
import android.view.View
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.union
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.viewinterop.AndroidView
import app.browser.WebNavigationHandler
import navigation.BrowserOpenAction
import app.stepping.LinkTarget
import app.theme.FullscreenBackground
import app.ui.components.ChromeUiHandler
import app.ui.modifier.thenIf
import app.webview.NavigationTarget
import app.webview.SecureUri
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * WebView を使用してコンテンツを表示するコンポーザブル。
 *
 * URL のロード、JSBridge の登録/解除、再読み込み要求の処理を行う。
 * ページ遷移時のリクエストインターセプトやエラーハンドリングも行い、
 * WebChromeClient から渡されたカスタムビューを全画面で表示する。
 *
 * @param url 表示するコンテンツの URL
 * @param needReloadWebUrl `true` の場合に URL を読み込み直す
 * @param addJavascriptInterface JSBridge を登録する関数
 * @param removeJavascriptInterface JSBridge を解除する関数
 * @param observeJSBridgeCallbackEvent JSBridge のコールバックイベントを監視する関数
 * @param startJsBridgeEventCollection JSBridge のイベント収集を開始する関数
 * @param stopJsBridgeEventCollection JSBridge のイベント収集を停止する関数
 * @param consumeNeedReloadWebUrl 再読み込み後に呼ばれる関数
 * @param onReceivedError エラー発生時のハンドラ
 * @param onRequestOpenWeb 外部ブラウザ起動リクエスト時のハンドラ
 * @param modifier 修飾子
 * @param applyImePadding IME 分のパディングを付けるかどうか
 * @param title WebView のコンテンツ説明
 * @param onVisibilityChanged カスタムビューの表示状態変化時のコールバック
 * @param onBackPressed 戻る操作時のコールバック
 * @param onPageFinished ページロード完了時のコールバック
 * @param shouldInterceptUrl URL インターセプトの判定関数
 */
@SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
@Composable
fun ContentWebView(
    url: String,
    needReloadWebUrl: Boolean,
    addJavascriptInterface: (WebView) -> Unit,
    removeJavascriptInterface: (WebView) -> Unit,
    observeJSBridgeCallbackEvent: (WebView, CoroutineScope) -> Unit,
    startJsBridgeEventCollection: () -> Unit,
    stopJsBridgeEventCollection: () -> Unit,
    consumeNeedReloadWebUrl: () -> Unit,
    onReceivedError: (PlaybackError, () -> Unit) -> Unit,
    onRequestOpenWeb: (BrowserOpenAction) -> Unit,
    modifier: Modifier,
    applyImePadding: Boolean = false,
    title: String? = null,
    onVisibilityChanged: (Boolean) -> Unit = {},
    onBackPressed: ((WebView) -> Unit)? = null,
    onPageFinished: ((WebView) -> Unit)? = null,
    shouldInterceptUrl: ((Uri) -> Boolean)? = null,
) {
    // Set in the AndroidView factory and cleared in onRelease; the effects block below reads it to
    // know whether a WebView exists.
    val webViewState = remember { mutableStateOf<WebView?>(null) }
    // These State holders go to the WebViewClient created once in the factory, which reads them
    // per event and so sees the latest values.
    val urlState = rememberUpdatedState(url)
    val onReceivedErrorState = rememberUpdatedState(onReceivedError)
    val shouldInterceptUrlState = rememberUpdatedState(shouldInterceptUrl)

    // Enters composition only after the factory stores the WebView and the resulting recomposition
    // runs, so the effects never see a missing view on first launch.
    if (webViewState.value != null) {
        // When onBackPressed is null the handler is disabled and back goes to whatever handler is
        // next.
        BackHandler(enabled = onBackPressed != null) {
            webViewState.value?.let { onBackPressed?.invoke(it) }
        }

        // Relaunched on every url change; the scope handed to observeJSBridgeCallbackEvent is
        // cancelled then, or when the block leaves composition.
        LaunchedEffect(url) {
            val webView = webViewState.value
            if (webView != null) {
                // Collection and bridge are set up before loadUrl so the new page is loaded with
                // them in place.
                startJsBridgeEventCollection()
                addJavascriptInterface(webView)
                observeJSBridgeCallbackEvent(webView, this)
                Timber.tag("ContentWebView").d("loadUrl[webView = ${webViewState.value}]: $url")
                webView.loadUrl(url)
            }
        }

        // Keyed on url too, so each url change runs WebViewDisposer for the previous page; the
        // disposer reads webViewState when it runs, not now.
        DisposableEffect(url) {
            WebViewDisposer(stopJsBridgeEventCollection, removeJavascriptInterface, webViewState)
        }

        // A false value, including the one after consumeNeedReloadWebUrl resets the flag,
        // relaunches this effect but does nothing.
        LaunchedEffect(needReloadWebUrl) {
            if (needReloadWebUrl) {
                // Stop, blank, clear history, then load again, so the reload starts from the
                // current url rather than a cached or half-loaded state.
                webViewState.value?.apply {
                    stopLoading()
                    loadUrl("about:blank")
                    clearHistory()
                    loadUrl(url)
                }
                // Called even when no WebView is held, so the flag is cleared either way.
                consumeNeedReloadWebUrl()
            }
        }
    }

    Box {
        // WebChromeClient から渡される全画面表示用のカスタムビュー
        val customViewState = remember { mutableStateOf<View?>(null) }

        // Keyed on the boolean, so the callback fires once at start with false and then only when
        // the overlay flips, not when one view replaces another.
        LaunchedEffect(customViewState.value != null) {
            onVisibilityChanged(customViewState.value != null)
        }

        // The factory runs once per AndroidView, so settings and clients are fixed at creation;
        // only the State holders carry later changes.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    contentDescription = title
                    // The JS bridge and page scripts need JavaScript; DOM storage is enabled for
                    // pages that keep state in it.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = ContentWebViewClient(
                        onRequestOpenWeb,
                        shouldInterceptUrlState,
                        onReceivedErrorState,
                        urlState,
                        onPageFinished,
                    )
                    // Whatever view the chrome client hands over, or null, is written to
                    // customViewState and drives the overlay below.
                    webChromeClient = ContentWebChromeClient(
                        WebNavigationHandler(context),
                        { customViewState.value = it },
                        ChromeUiHandler(),
                    )
                    // Storing the view triggers the recomposition that brings in the effects
                    // block.
                    webViewState.value = this
                }
            },
            modifier = modifier.thenIf(applyImePadding, Modifier.imePadding()),
            onRelease = { webViewState.value = null },
        )

        // The overlay covers the WebView with a full-size background while a custom view is
        // present and fades in and out.
        AnimatedVisibility(
            visible = customViewState.value != null,
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            Box(
                modifier = Modifier.fillMaxSize().background(FullscreenBackground, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                // The factory runs only when the overlay content first enters, which needs
                // customViewState to be non-null; padding keeps the view clear of the cutout and
                // the side and bottom bars, but not the top bar.
                AndroidView(
                    factory = { customViewState.value!! },
                    modifier = Modifier.padding(
                        WindowInsets.displayCutout
                            .union(
                                WindowInsets.systemBars.only(
                                    WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom
                                )
                            )
                            .asPaddingValues()
                    ),
                )
            }
        }
    }
}


/**
 * 指定した URL の遷移をインターセプトするかを判定します。
 *
 * `shouldIntercept` が `true` を返した場合、またはこの URL に対応するアクションがある場合に
 * インターセプトします。
 *
 * @param uri 判定する URL
 * @param onOpen URL のオープンを行うコールバック
 * @param shouldIntercept URL の遷移を中止するか判定するブロック
 * @return インターセプトした場合は `true`、それ以外の場合は `false`
 */
fun interceptUrl(
    uri: Uri,
    onOpen: (BrowserOpenAction) -> Unit,
    shouldIntercept: ((Uri) -> Boolean)?,
): Boolean {
    // 外部からの独自のロジックを適用します。
    if (shouldIntercept?.invoke(uri) == true) {
        // The caller's predicate wins: true is returned without calling onOpen, so the caller just
        // cancels the navigation.
        return true
    }

    // A null action means the WebView keeps the navigation itself.
    val action = when {
        // Any URL failing SecureUri.isHttpsDefaultPort is never redirected here and stays in the
        // WebView.
        SecureUri.isHttpsDefaultPort(uri) == false -> null
        // Download links go to the native browser without a chooser, with their query unchanged.
        NavigationTarget.DownloadLink.isDownloadLink(uri) -> {
            BrowserOpenAction.OpenByNativeBrowser(alwaysAsk = false, uri)
        }
        else -> {
            // znsa_link_target が設定されていない場合は、何もせず WebView でのページ移動を許可します。
            val uriTarget = uri.getQueryParameter("znsa_link_target")
            // Without a link target parameter the page moves inside the WebView as usual.
            if (uriTarget == null) {
                null
            } else {
                // znsa_link_target の値に対応する LinkTarget を探します
                val target = LinkTarget.entries
                    .firstOrNull { it.target == uriTarget }
                // A value matching no LinkTarget entry is also left to the WebView.
                if (target == null) {
                    null
                } else {
                    // znsa_link_target を除いたクエリで URL を組み立て直します。
                    val linkUrl = uri.buildUpon()
                        .clearQuery().apply {
                            // For example "?a=1&znsa_link_target=T&b=2", with T matching an entry,
                            // becomes "?a=1&b=2"; a repeated name keeps only its first value,
                            // because getQueryParameter returns the first one and
                            // queryParameterNames holds each name once.
                            uri.queryParameterNames.forEach { name ->
                                val value = uri.getQueryParameter(name)
                                if (name != "znsa_link_target" && value != null) {
                                    appendQueryParameter(name, value)
                                }
                            }
                        }.build()
                    // 対応するアクションを生成します。
                    when (target) {
                        // InAppBrowser opens inside the app; ExternalBrowser always asks first;
                        // ExternalWebView opens without asking; AskExternalWebView asks first.
                        LinkTarget.InAppBrowser -> {
                            BrowserOpenAction.OpenByInAppBrowser(linkUrl)
                        }
                        LinkTarget.ExternalBrowser -> {
                            BrowserOpenAction.OpenByNativeBrowser(alwaysAsk = true, linkUrl)
                        }
                        LinkTarget.ExternalWebView -> {
                            BrowserOpenAction.OpenByExternalWebView(alwaysAsk = false, linkUrl)
                        }
                        LinkTarget.AskExternalWebView -> {
                            BrowserOpenAction.OpenByExternalWebView(alwaysAsk = true, linkUrl)
                        }
                    }
                }
            }
        }
    }

    // onOpen is called at most once and only for a built action.
    if (action != null) {
        onOpen(action)
    }

    // True tells the caller to stop or cancel the WebView load because the URL was handed off.
    return action != null
}
