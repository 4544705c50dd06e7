/*
 * Captures a page UI model, the view model, three no-argument callbacks, a URL callback and a
 * handler up front. When invoked, it calls observeJSBridgeCallbackEvent with those values plus the
 * WebView, coroutine scope and two click handlers supplied at call time.
 */
package app.contentdetail

import android.webkit.WebView
import app.ui.components.HandlerLambda
import kotlinx.coroutines.CoroutineScope

/** Function reference that forwards to [observeJSBridgeCallbackEvent] with the bound arguments. */
internal class JSBridgeObserverAdapter(
    val uiModel: ContentDetailPageUiModel,
    val viewModel: ContentDetailViewModel,
    val onCallbackA: () -> Unit,
    val onCallbackB: () -> Unit,
    val onCallbackC: () -> Unit,
    val onUrl: (String) -> Unit,
    val scope: HandlerLambda,
) {
    operator fun invoke(
        view: WebView,
        coroutineScope: CoroutineScope,
        onClickA: (Any) -> Unit,
        onClickB: (Any) -> Unit,
    ) {
        // The seven captured values are passed first, in declaration order, and the four call-time
        // arguments follow them.
        observeJSBridgeCallbackEvent(
            uiModel,
            viewModel,
            onCallbackA,
            onCallbackB,
            onCallbackC,
            onUrl,
            scope,
            view,
            coroutineScope,
            onClickA,
            onClickB,
        )
    }
}
