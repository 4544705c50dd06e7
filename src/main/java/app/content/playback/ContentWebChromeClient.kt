/*
 * Keeps GeneralWebChromeClient's behaviour but silences JavaScript alerts: each alert is only
 * logged, then confirmed and reported as handled, so no dialog ever appears.
 */
package app.content.playback

import android.view.View
import android.webkit.JsResult
import android.webkit.WebView
import app.browser.WebNavigationHandler
import app.ui.components.ChromeUiHandler
import app.webview.GeneralWebChromeClient
import timber.log.Timber

/**
 * JavaScript のアラートを表示しない WebChromeClient
 */
class ContentWebChromeClient(
    navigation: WebNavigationHandler,
    handler: (View?) -> Unit,
    ui: ChromeUiHandler
): GeneralWebChromeClient(navigation, handler, ui) {
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String?,
        result: JsResult?
    ): Boolean {
        Timber.tag("GeneralWebChromeClient").d("onJsAlert [$url]: $message")
        // Confirming lets the page script that called alert() continue instead of waiting on an
        // unanswered dialog.
        result?.confirm()
        // true を返すことでアラートダイアログを無効化
        return true
    }
}
