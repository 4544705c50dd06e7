package app.actions

import app.jsbridge.WebViewJSBridge
import kotlinx.coroutines.CancellationException

/**
 * Reports a successful permission result carrying the given flag, with message passed back as the
 * request id.
 */
internal class ShowMessageSuspend(
    private val viewModel: WebViewViewModel,
    private val message: String,
    private val enabled: Boolean
) {
    suspend fun run() {
        viewModel.bridgeEvents.emit(
            WebViewJSBridge.RequestRuntimePermissionResult(
                requestId = message,
                result = WebViewJSBridge.RequestRuntimePermissionResult.RequestRuntimePermissionSuccess(enabled),
                error = null
            )
        )
    }
}

internal class FetchWithErrorHandling(
    private val viewModel: WebViewViewModel,
    private val tag: String,
    private val enabled: Boolean,
    private val url: String
) {
    suspend fun run() {
        try {
            viewModel.favoriteManager.updateFavoriteStatus(tag, enabled, url)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not handled as a failed favorite
            // update.
            throw e
        } catch (e: Throwable) {
            // Only recoverable errors are reported to the page, using url as the request id. Other
            // results send no reply.
            when (val errorResult = viewModel.handleError(e, "BraneZaJSBridge")) {
                is WebViewViewModel.ErrorResult.Recoverable -> {
                    // リカバリー可能エラーをUIに送信。
                    viewModel.bridgeEvents.emit(
                        WebViewJSBridge.SetFavoriteStatusResult(
                            requestId = url,
                            error = errorResult.error
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
