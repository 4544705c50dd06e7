/*
 * Packages the page's UI model, view model and callbacks as a function object, so a caller that
 * supplies only the web view, coroutine scope and progress and error handlers can start
 * observeJSBridgeCallbackEvent with everything else prebound.
 */
package app.contentdetail

import android.webkit.WebView
import app.ui.components.HandlerLambda
import kotlinx.coroutines.CoroutineScope

internal class ObserveJsBridgeCallbackRef(

    private val uiModel: ContentDetailPageUiModel,

    private val viewModel: ContentDetailViewModel,

    private val onPreCallback: () -> Unit,

    private val onPostCallback: () -> Unit,

    private val onCallbackDone: () -> Unit,

    private val onFailed: (String) -> Unit,

    private val webViewScope: HandlerLambda,

    ) : (WebView, CoroutineScope, (Float) -> Unit, (String) -> Unit) -> Unit {

    /**
     * The view model is passed as the session exchanger and webViewScope as onOperation; the other
     * values pass through under their own names.
     */
    override fun invoke(view: WebView, owner: CoroutineScope, onProgress: (Float) -> Unit, onError: (String) -> Unit) =
        observeJSBridgeCallbackEvent(
            uiModel = uiModel,

            sessionExchanger = viewModel,

            onPreCallback = onPreCallback,

            onPostCallback = onPostCallback,

            onCallbackDone = onCallbackDone,

            onFailed = onFailed,

            onOperation = webViewScope,

            view = view,

            owner = owner,

            onProgress = onProgress,

            onError = onError,

        )
}
