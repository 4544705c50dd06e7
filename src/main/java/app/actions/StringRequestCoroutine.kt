/*
 * Loads an access token for the page with loadWithRelogin and emits it under the request's
 * requestId.
 */
package app.actions

import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

suspend fun WebViewViewModel.stringRequestCoroutine(request: JsBridgeRequest.RequestAccessToken) {
    try {
        val accessToken = authRepository.loadWithRelogin()
        commandChannel.emit(
            BraneZaJsBridgeCallback.RequestAccessTokenResult(
                requestId = request.requestId,
                success = BraneZaJsBridgeCallback.RequestAccessTokenResult.Success(
                    token = accessToken,
                ),
            ),
        )
    } catch (e: CancellationException) {
        // The cancellation is rethrown so that it is not reported as an error.
        throw e
    } catch (e: Throwable) {
        // Failures produce no callback here. The error manager gets a retry action that relaunches
        // this same request in viewModelScope, with requestClose as a second action.
        errorStateManager.reportErrorMessage(
            "BraneZaJSBridge",
            e,
            { viewModelScope.launch { stringRequestCoroutine(request) } },
            this::requestClose,
        )
    }
}
