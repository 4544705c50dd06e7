/*
 * Answers a web view's get-account request by reading the current account once and emitting a
 * success result, tagged with the request id, on the command channel.
 */
package app.actions

import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback.GetNintendoAccountResult as GetAccountResult
import app.webview.toWebViewAccount
import kotlinx.coroutines.flow.first

internal suspend fun WebViewViewModel.loadAccount(request: JsBridgeRequest.GetAccount) {
    val account =
        accountRepository
            .getCurrentNintendoAccount()
            .first()
            ?.toWebViewAccount()
    commandChannel.emit(
        GetAccountResult(
            requestId = request.requestId,
            success =
                GetAccountResult.Success(
                    nintendoAccount = account,
                ),
        ),
    )
}
