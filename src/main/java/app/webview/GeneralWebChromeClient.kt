package app.webview

import android.os.Message
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.net.Uri
import timber.log.Timber

/**
 * [WebChromeClient], передающий адреса новых окон WebView в [urlHandler].
 *
 * @param permissionHandler Обработчик запроса разрешений открываемыми из WebView адресами:
 * - null - не дает специальных разрешений, за исключением тех, что выдаются автоматически.
 * @param customViewHandler Обработчик на полноэкранное отображение view в интерфейсе приложения:
 * - null - игнорирует запрос на полноэкранное отображение.
 * @param urlHandler Обработчик url новых окон, открываемых с помощью WebView:
 * - null - новые окна не будут созданы.
 * @see [WebChromeClient]
 */
internal open class GeneralWebChromeClient(
    private val permissionHandler: ((PermissionRequest?) -> Unit)?,
    private val customViewHandler: ((View?) -> Unit)?,
    private val urlHandler: ((Uri) -> Unit)?,
) : WebChromeClient() {

    /**
     * Делает все новые окна видимыми для [urlHandler].
     *
     * Вызывается при необходимости открытия нового окна.
     *
     * @see [WebChromeClient.onCreateWindow]
     */
    override fun onCreateWindow(
        view: WebView,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message,
    ): Boolean {
        // Returning false tells WebView no window was created, so the page's request to open one
        // gets nothing.
        if (urlHandler == null) return false

        // This WebView is never shown. It only captures the first URL the new window tries to
        // load.
        with(WebView(view.context)) {
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    newView: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    Timber.tag("GeneralWebChromeClient")
                    Timber.d("onCreateWindow: ${request?.url}")
                    request?.url?.let { uri -> urlHandler?.invoke(uri) }

                    // Адрес передан обработчику, само окно больше не нужно.
                    newView?.destroy()
                    // True stops the captured view from loading the URL itself.
                    return true
                }
            }
            // If obj is not a WebViewTransport, no view is attached, but the message is still
            // sent.
            val transport = resultMsg.obj as? WebView.WebViewTransport
            transport?.webView = this
            resultMsg.sendToTarget()
        }
        // True reports the window as created. Its URL arrives later through
        // shouldOverrideUrlLoading above.
        return true
    }

    /**
     * Передает [PermissionRequest] обработчику, а без него - стандартной реализации.
     *
     * @see [WebChromeClient.onPermissionRequest]
     */
    override fun onPermissionRequest(request: PermissionRequest?) {
        // The handler must grant or deny the request itself. The default implementation denies it.
        if (permissionHandler != null) permissionHandler.invoke(request) else super.onPermissionRequest(request)
    }

    /**
     * Передает view для полноэкранного отображения в [customViewHandler].
     *
     * @see [WebChromeClient.onShowCustomView]
     */
    override fun onShowCustomView(view: View, callback: CustomViewCallback?) {
        customViewHandler?.invoke(view)
    }

    /**
     * Вызывается, когда нужно скрыть полноэкранный view.
     *
     * @see [WebChromeClient.onHideCustomView]
     */
    override fun onHideCustomView() {
        // Null tells the same handler to drop the fullscreen view.
        customViewHandler?.invoke(null)
    }
}
