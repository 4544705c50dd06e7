package app.actions

import app.nintendo.model.StatusCodeException
import app.jsbridge.JSBridgeRequest
import app.jsbridge.WebViewJSBridge
import app.webview.ErrorCode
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
            viewModel.bridgeEvents.emit(
                WebViewJSBridge.GetCouponRightsResult(
                    request.requestId,
                    WebViewJSBridge.GetCouponRightsResult.GetCouponRightsSuccess(rights)
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not reported to the page as a coupon
            // error.
            throw e
        } catch (e: StatusCodeException) {
            val requestId = request.requestId
            // Known server codes pass through unchanged, and any other code becomes UNKNOWN, so
            // the page only ever sees this fixed set.
            val serverError = e.serverError
            // サーバーのエラーコードをWebView向けのエラーに変換する
            val error = when (serverError.code) {
                "RIGHT_GROUP_ID_NOT_FOUND" -> ErrorCode("RIGHT_GROUP_ID_NOT_FOUND")
                "NETWORK" -> ErrorCode("NETWORK")
                "RECOVERABLE" -> ErrorCode("RECOVERABLE")
                "UNAUTHORIZED" -> ErrorCode("UNAUTHORIZED")
                "FATAL" -> ErrorCode("FATAL")
                "TEMPORARY" -> ErrorCode("TEMPORARY")
                else -> ErrorCode("UNKNOWN")
            }
            val logger = yc.a_2.a
            logger.m("BraneZaViewModel")
            logger.l(e, "jsGetCouponRights Expected error: ${serverError.code}")
            // A server status error always gets a reply to the page, even when its code is
            // unknown.
            viewModel.bridgeEvents.emit(
                WebViewJSBridge.GetCouponRightsResult(
                    requestId = requestId,
                    error = error
                )
            )
        } catch (e: Throwable) {
            // Only recoverable errors are answered here. Other results leave the request without a
            // reply.
            when (val errorResult = viewModel.handleError(e, "BraneZaJSBridge")) {
                is WebViewViewModel.ErrorResult.Recoverable -> {
                    viewModel.bridgeEvents.emit(
                        WebViewJSBridge.GetCouponRightsResult(
                            requestId = request.requestId,
                            error = errorResult.error
                        )
                    )
                }

                else -> Unit
            }

            // Logged for every unexpected error, whether or not a reply was sent.
            val logger = yc.a_2.a
            logger.m("BraneZaViewModel")
            logger.e(e, "jsGetCouponRights Unknown error")
        }
    }
}
