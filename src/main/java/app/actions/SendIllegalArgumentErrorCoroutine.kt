/*
 * Emits a runtime-permission result with no success and an ILLEGAL_ARGUMENT failure, using the
 * given message as its request ID.
 */
package app.actions

import app.webview.Failure
import jsbridge.BraneZaJsBridgeCallback.RequestRuntimePermissionResult

internal suspend fun WebViewViewModel.sendIllegalArgumentErrorCoroutine(message: String) {
    commandChannel.emit(
        RequestRuntimePermissionResult(
            requestId = message,
            success = null,
            error = Failure("ILLEGAL_ARGUMENT")
        )
    )
}
