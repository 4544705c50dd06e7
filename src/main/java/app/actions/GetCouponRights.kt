/*
 * Fetches the coupon rights for the page's rightGroupId and answers its request on commandChannel
 * under the same requestId. A success carries the rights. A server StatusCodeException becomes a
 * page error code. Any other failure goes through handleError, which either returns a failure for
 * the page or shows the error on screen.
 */
package app.actions

import app.nintendo.model.StatusCodeException
import app.webview.Failure as ErrorCode
import jsbridge.BraneZaJsBridgeCallback as WebViewJSBridge
import jsbridge.JsBridgeRequest as JSBridgeRequest
import timber.log.Timber
import kotlinx.coroutines.CancellationException

/**
 * jsGetCouponRights 要求を処理し、結果をWebViewへ返す
 */
internal class GetCouponRights(
    private val viewModel: WebViewViewModel,
    private val request: JSBridgeRequest.GetCouponRights
) {
    suspend fun run() {
        try {
            val rights = viewModel.couponRepository.getCouponRights(request.rightGroupId)
            viewModel.commandChannel.emit(
                WebViewJSBridge.GetCouponRightsResult(
                    request.requestId,
                    WebViewJSBridge.GetCouponRightsResult.Success(rights)
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the view model's scope still stops this coroutine,
            // rather than being caught below as an unknown error.
            throw e
        } catch (e: StatusCodeException) {
            val requestId = request.requestId
            // May be null. A null body, or any code outside the six listed, becomes UNKNOWN: a
            // code "EXPIRED" reaches the page as Failure("UNKNOWN"), while a listed code passes
            // through unchanged.
            val serverError = e.serverError
            // サーバーのエラーコードをWebView向けのエラーに変換する
            val error = when (serverError?.errorCode) {
                "RIGHT_GROUP_ID_NOT_FOUND" -> ErrorCode("RIGHT_GROUP_ID_NOT_FOUND")
                "NETWORK" -> ErrorCode("NETWORK")
                "RECOVERABLE" -> ErrorCode("RECOVERABLE")
                "UNAUTHORIZED" -> ErrorCode("UNAUTHORIZED")
                "FATAL" -> ErrorCode("FATAL")
                "TEMPORARY" -> ErrorCode("TEMPORARY")
                else -> ErrorCode("UNKNOWN")
            }
            // A failure carried in the server's status response is logged as a warning; the
            // unexpected failures below are logged as errors.
            val logger = Timber.Forest
            logger.tag("BraneZaViewModel")
            logger.w(e, "jsGetCouponRights Expected error: ${serverError?.errorCode}")
            viewModel.commandChannel.emit(
                WebViewJSBridge.GetCouponRightsResult(
                    requestId = requestId,
                    error = error
                )
            )
        } catch (e: Throwable) {
            // handleError turns a NetworkException into Failed("NETWORK") for the page. Other
            // failures are shown on screen as Reported, and the page then gets no answer for this
            // requestId.
            when (val errorResult = viewModel.handleError(e, "BraneZaJSBridge")) {
                is WebViewViewModel.ErrorResult.Failed -> {
                    viewModel.commandChannel.emit(
                        WebViewJSBridge.GetCouponRightsResult(
                            requestId = request.requestId,
                            error = errorResult.failure
                        )
                    )
                }

                else -> Unit
            }

            // Logged after any answer has been emitted, whichever ErrorResult came back.
            val logger = Timber.Forest
            logger.tag("BraneZaViewModel")
            logger.e(e, "jsGetCouponRights Unknown error")
        }
    }
}
