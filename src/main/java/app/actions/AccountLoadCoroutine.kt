package app.actions

import jsbridge.JsBridgeRequest
import jsbridge.WebViewJsBridgeCallback.GetAccountResult
import kotlinx.coroutines.flow.first

internal suspend fun WebViewViewModel.loadAccount(request: JsBridgeRequest.GetAccount) {
    // A missing account is still sent as a success, with account set to null.
    val account =
        accountRepository
            .getCurrentNintendoAccount()
            .first()
            ?.toWebViewAccount()
    events.send(
        GetAccountResult(
            requestId = request.requestId,
            result =
                GetAccountResult.GetAccountSuccess(
                    account = account,
                ),
        ),
    )
}
