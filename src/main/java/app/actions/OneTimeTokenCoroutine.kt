/*
 * Fetches a one-time token for a web view request and reports the outcome either to the page or to
 * the error-state manager. A token, or an INVALID_CLIENT server error, is answered to the page
 * under the request id; other failures go to the error manager with reload and close callbacks and
 * emit no result.
 */
package app.actions

import app.nintendo.model.NetworkException
import app.nintendo.model.StatusCodeException
import app.error2.ErrorState.NetworkCancelableClose
import app.webview.Failure
import java.util.concurrent.CancellationException
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback.RequestOneTimeTokenResult
import timber.log.Timber

internal suspend fun WebViewViewModel.requestOneTimeToken(
    request: JsBridgeRequest.RequestOneTimeToken,
) {
    try {
        val tokenEntity =
            tokenFetcher.fetchToken(
                nintendoAccount = request.clientId,
            )

        commandChannel.emit(
            RequestOneTimeTokenResult(
                requestId = request.requestId,
                success =
                    RequestOneTimeTokenResult.Success(
                        oneTimeToken = tokenEntity.token,
                    ),
            ),
        )
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not reported as an error.
        throw e
    } catch (e: StatusCodeException) {
        // Only this server error code goes back to the page; any other status error, including one
        // with no server error, goes to the error manager.
        if (e.serverError?.errorCode == "INVALID_CLIENT") {
            commandChannel.emit(
                RequestOneTimeTokenResult(
                    requestId = request.requestId,
                    error = Failure("INVALID_CLIENT"),
                ),
            )
        } else {
            errorStateManager.reportErrorMessage(
                "BraneZaJSBridge", e, { requestReloadPage() }, {
                    requestClose()
                })
        }
    } catch (e: NetworkException) {
        Timber.tag("BraneZaViewModel")
        Timber.e(e, "jsRequestOneTimeToken")
        errorStateManager.reportError(
            errorState = NetworkCancelableClose("BraneZaJSBridge"),
            onRetry = {
                requestReloadPage()
            }, onDismiss = {
                requestClose()
            }, throwable = e
        )
    } catch (e: Throwable) {
        errorStateManager.reportErrorMessage(
            "BraneZaJSBridge", e, { requestReloadPage() }, {
                requestClose()
            })
    }
}
