/*
 * Redeems the coupon code from a bridge request and emits a RequestRedeemCouponCodeResult carrying
 * the request's ID on commandChannel. Server status errors map to a fixed set of failure codes.
 * Any other error is passed to handleError, and only a Failed result sends a reply.
 */
package app.actions

import app.nintendo.model.StatusCodeException
import app.webview.Failure
import jsbridge.JsBridgeRequest.RequestRedeemCouponCode
import jsbridge.BraneZaJsBridgeCallback.RequestRedeemCouponCodeResult
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

/**
 * Suspend function to handle coupon redemption
 *
 * @param request The RequestRedeemCouponCode request
 */
internal suspend fun WebViewViewModel.redeemCouponCoroutine(
    request: RequestRedeemCouponCode,
) {
    val requestId = request.requestId
    try {
        val item = couponRepository.redeemCoupon(request.couponCode)

        // The success result wraps the item returned by the repository, so it is emitted only
        // after redeemCoupon returns without throwing.
        commandChannel.emit(RequestRedeemCouponCodeResult(requestId, RequestRedeemCouponCodeResult.Success(item)))
    } catch (exception: CancellationException) {
        // Cancellation is rethrown before the broader Throwable catch so that a cancelled
        // coroutine is not reported as a coupon failure.
        throw exception
    } catch (exception: StatusCodeException) {
        val error = exception.serverError
        // Each listed server errorCode becomes a Failure with the same text. A null serverError,
        // or any code not listed, becomes Failure("UNKNOWN").
        val failureCode =
            when (error?.errorCode) {
                "NETWORK" -> Failure("NETWORK")
                "RECOVERABLE" -> Failure("RECOVERABLE")
                "UNAUTHORIZED" -> Failure("UNAUTHORIZED")
                "COUPON_EXHAUSTED" -> Failure("COUPON_EXHAUSTED")
                "COUPON_EXPIRED" -> Failure("COUPON_EXPIRED")
                "COUPON_ALREADY_REDEEMED" -> Failure("COUPON_ALREADY_REDEEMED")
                "COUPON_NOT_FOUND" -> Failure("COUPON_NOT_FOUND")
                "COUPON_NOT_YET_AVAILABLE" -> Failure("COUPON_NOT_YET_AVAILABLE")
                "FATAL" -> Failure("FATAL")
                "INVALID_COUPON_CODE_FORMAT" -> Failure("INVALID_COUPON_CODE_FORMAT")
                "TEMPORARY" -> Failure("TEMPORARY")
                else -> Failure("UNKNOWN")
            }

        Timber.tag("BraneZaViewModel")
            .w(exception, "jsRequestRedeemCouponCode Expected error: ${error?.errorCode}")

        commandChannel.emit(RequestRedeemCouponCodeResult(requestId, error = failureCode))
    } catch (exception: Throwable) {
        // If handleError returns anything other than Failed, no result is emitted for this request
        // ID. A Failed result emits its failure and is then logged at error level.
        when (val result = handleError(exception, "BraneZaJSBridge")) {
            is WebViewViewModel.ErrorResult.Failed -> {
                commandChannel.emit(
                    RequestRedeemCouponCodeResult(requestId, error = result.failure),
                )
                Timber.tag("BraneZaViewModel")
                    .e(exception, "jsRequestRedeemCouponCode Unknown error")
            }

            else -> {}
        }
    }
}
