/*
 * Consumes a user right through couponRepository for a web page request and emits a result
 * callback on commandChannel with the same requestId, so the page can match the reply. Server
 * errors are mapped to a fixed set of failure codes, other errors go through handleError, and
 * cancellation is rethrown so no reply is sent.
 */
package app.actions

import app.nintendo.model.StatusCodeException
import app.webview.Failure
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.CancellationException
import timber.log.Timber

suspend fun WebViewViewModel.consumeCouponCoroutine(request: JsBridgeRequest.RequestConsumeCoupon) {
    try {
        val item = couponRepository.consumeCoupon(request.userRightId, request.consumeRequestId)
        commandChannel.emit(
            BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                requestId = request.requestId,
                success = BraneZaJsBridgeCallback.RequestConsumeCouponResult.Success(
                    userRight = item,
                ),
            ),
        )
    } catch (e: CancellationException) {
        // This branch must come before the Throwable branch, which would otherwise catch the
        // cancellation and report a cancelled job as a failure.
        throw e
    } catch (e: StatusCodeException) {
        // Only the listed codes pass through unchanged. Any other code, a null serverError or a
        // null code gives UNKNOWN, so a code "QUOTA" becomes Failure("UNKNOWN").
        val failure = if (e.serverError?.errorCode != null) {
            when (e.serverError?.errorCode) {
                "FATAL" -> Failure("FATAL")
                "TEMPORARY" -> Failure("TEMPORARY")
                "RECOVERABLE" -> Failure("RECOVERABLE")
                "NETWORK" -> Failure("NETWORK")
                "UNAUTHORIZED" -> Failure("UNAUTHORIZED")
                "RIGHT_NOT_YET_AVAILABLE" -> Failure("RIGHT_NOT_YET_AVAILABLE")
                "RIGHT_EXPIRED" -> Failure("RIGHT_EXPIRED")
                "RIGHT_ALREADY_CONSUMED" -> Failure("RIGHT_ALREADY_CONSUMED")
                "RIGHT_NOT_FOUND" -> Failure("RIGHT_NOT_FOUND")
                else -> Failure("UNKNOWN")
            }
        } else {
            Failure("UNKNOWN")
        }

        Timber.tag("BraneZaViewModel").w(e, "jsRequestConsumeCoupon Expected error: ${e.serverError?.errorCode}")
        commandChannel.emit(
            BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                requestId = request.requestId,
                error = failure,
            ),
        )
    } catch (e: Throwable) {
        // If handleError answers Reported, nothing is emitted and the page gets no reply for this
        // requestId; the error log below runs either way.
        when (val result = handleError(throwable = e, tag = "BraneZaJSBridge")) {
            is WebViewViewModel.ErrorResult.Failed -> commandChannel.emit(
                BraneZaJsBridgeCallback.RequestConsumeCouponResult(
                    requestId = request.requestId,
                    error = result.failure,
                ),
            )

            is WebViewViewModel.ErrorResult.Reported -> Unit
        }
        Timber.tag("BraneZaViewModel").e(e, "jsRequestConsumeCoupon Unknown error")
    }
}
