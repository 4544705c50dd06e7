package app.actions

import app.nintendo.model.StatusCodeException
import app.webview.Failure
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.CancellationException
import timber.log.Timber

/**
 * Replies with the fulfilled right on success. Otherwise it replies with a failure keyed by
 * requestId.
 */
suspend fun WebViewViewModel.consumeCouponCoroutine(request: JsBridgeRequest.RequestConsumeCoupon) {
    try {
        val item = settingsApiService.consumeCoupon(request.userRightId, request.consumeRequestId)
        commandChannel.emit(
            BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                requestId = request.requestId,
                result = BraneZaJsBridgeCallback.RequestConsumeCouponResult.RequestConsumeCouponSuccess(
                    fulfilledRight = item,
                ),
            ),
        )
    } catch (e: CancellationException) {
        // This catch comes before StatusCodeException and Throwable, so cancellation never becomes
        // a failure reply.
        throw e
    } catch (e: StatusCodeException) {
        // The generic server codes go through ErrorCodeParser. The RIGHT_* codes map to the
        // callback's own constants, and any unlisted code becomes UNKNOWN.
        val failure = if (e.serverError.errorCode != null) {
            when (e.serverError.errorCode) {
                "FATAL" -> ErrorCodeParser.parse(Failure.Companion, "FATAL")
                "TEMPORARY" -> ErrorCodeParser.parse(Failure.Companion, "TEMPORARY")
                "RECOVERABLE" -> ErrorCodeParser.parse(Failure.Companion, "RECOVERABLE")
                "NETWORK" -> ErrorCodeParser.parse(Failure.Companion, "NETWORK")
                "UNAUTHORIZED" -> ErrorCodeParser.parse(Failure.Companion, "UNAUTHORIZED")
                "RIGHT_NOT_YET_AVAILABLE" -> BraneZaJsBridgeCallback.RequestConsumeCouponResult.RIGHT_NOT_YET_AVAILABLE
                "RIGHT_EXPIRED" -> BraneZaJsBridgeCallback.RequestConsumeCouponResult.RIGHT_EXPIRED
                "RIGHT_ALREADY_CONSUMED" -> BraneZaJsBridgeCallback.RequestConsumeCouponResult.RIGHT_ALREADY_CONSUMED
                "RIGHT_NOT_FOUND" -> BraneZaJsBridgeCallback.RequestConsumeCouponResult.RIGHT_NOT_FOUND
                else -> ErrorCodeParser.parse(Failure.Companion, "UNKNOWN")
            }
        } else {
            // A StatusCodeException with no error code is also reported as UNKNOWN.
            ErrorCodeParser.parse(Failure.Companion, "UNKNOWN")
        }

        // Logged as a warning because a status-code error is an expected outcome. The page always
        // gets a failure reply for it.
        Timber.tag("BraneZaViewModel").w(e, "jsRequestConsumeCoupon Expected error: ${e.serverError.errorCode}")
        commandChannel.emit(
            BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                requestId = request.requestId,
                failure = failure,
            ),
        )
    } catch (e: Throwable) {
        // A failure reply is sent only when the result is Unrecoverable. A Recoverable result
        // sends nothing.
        when (val result = handleError(error = e, tag = "BraneZaJSBridge")) {
            is WebViewViewModel.ErrorHandleResult.Unrecoverable -> commandChannel.emit(
                BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                    requestId = request.requestId,
                    failure = result.failure,
                ),
            )

            is WebViewViewModel.ErrorHandleResult.Recoverable -> Unit
        }
        // Logged at error level for both outcomes, after any reply has been emitted.
        Timber.tag("BraneZaViewModel").e(e, "jsRequestConsumeCoupon Unknown error")
    }
}
