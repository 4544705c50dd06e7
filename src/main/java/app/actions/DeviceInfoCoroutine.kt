/*
 * Answers the page's safe-area inset request after waiting INITIAL_DELAY_MILLIS, copying the four
 * edges of the value findFirst returns for safeAreaInset into one result callback sent under the
 * request's requestId.
 */
package app.actions

import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.delay

suspend fun WebViewViewModel.deviceInfoCoroutine(request: JsBridgeRequest.GetSafeAreaInset) {
    delay(WebViewViewModel.INITIAL_DELAY_MILLIS)

    val inset = findFirst(
        safeAreaInset,
    )

    commandChannel.emit(
        BraneZaJsBridgeCallback.GetSafeAreaInsetResult(
            requestId = request.requestId,
            success = BraneZaJsBridgeCallback.GetSafeAreaInsetResult.Success(
                top = inset.top,
                right = inset.right,
                bottom = inset.bottom,
                left = inset.left,
            ),
        ),
    )
}
