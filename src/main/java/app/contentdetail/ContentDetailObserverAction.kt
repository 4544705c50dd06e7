/*
 * Holds a page model, a view model, three no-argument callbacks, a string callback and a
 * HandlerLambda. Each time it is invoked, it forwards all of them to observeJSBridgeCallbackEvent,
 * together with the WebView, the coroutine scope and the two String-receiver callbacks that it
 * receives. Its function type matches the observeJSBridgeCallbackEvent parameter of
 * ContentDetailScreenContent, so an instance can be passed there directly.
 */
package app.contentdetail

import android.webkit.WebView
import app.ui.components.HandlerLambda
import kotlinx.coroutines.CoroutineScope

class ContentDetailObserverAction(
    private val uiModel: ContentDetailPageUiModel,
    private val jsBridgeCallbackHolder: ContentDetailViewModel,
    private val onFirstCallback: () -> Unit,
    private val onSecondCallback: () -> Unit,
    private val onThirdCallback: () -> Unit,
    private val onStringCallback: (String) -> Unit,
    private val coroutineScope: HandlerLambda,
) : (WebView, CoroutineScope, String.() -> Unit, String.() -> Unit) -> Unit {
    override fun invoke(
        view: WebView,
        scope: CoroutineScope,
        onCallback: String.() -> Unit,
        onCallbackTwo: String.() -> Unit,
    ) {
        // Captured constructor values and per-call arguments are passed by name, so the two groups
        // cannot be swapped by position.
        observeJSBridgeCallbackEvent(
            uiModel = uiModel,
            jsBridgeCallbackHolder = jsBridgeCallbackHolder,
            onFirstCallback = onFirstCallback,
            onSecondCallback = onSecondCallback,
            onThirdCallback = onThirdCallback,
            onStringCallback = onStringCallback,
            coroutineScope = coroutineScope,
            view = view,
            scope = scope,
            onCallback = onCallback,
            onCallbackTwo = onCallbackTwo,
        )
    }
}
