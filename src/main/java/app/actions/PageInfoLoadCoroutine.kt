/*
 * Builds the page's initial data reply. After the same fixed delay it gathers the safe-area inset,
 * an optional session token, the first current account emitted, the locale language and the app
 * version name, then emits them in one callback keyed by requestId. Nothing is caught here, so a
 * failing lookup propagates and no reply is emitted.
 */
package app.actions

import app.webview.PlatformInfo
import announcement.ui2.SafeAreaInset
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

suspend fun WebViewViewModel.pageInfoLoadCoroutine(request: JsBridgeRequest.GetInitialData) {
    delay(WebViewViewModel.INITIAL_DELAY_MILLIS)

    val inset = findFirst(safeAreaInset)

    // The token is fetched only when the page asks for it; otherwise null is sent.
    val accessToken = if (request.isAccessTokenRequired) sessionRepository.getSessionToken() else null
    val account = accountRepository.getCurrentNintendoAccount().first()
    commandChannel.emit(
        BraneZaJsBridgeCallback.GetInitialDataResult(
            requestId = request.requestId,
            success = BraneZaJsBridgeCallback.GetInitialDataResult.Success(
                token = accessToken,
                safeAreaInset = SafeAreaInset(
                    top = inset.top,
                    right = inset.right,
                    bottom = inset.bottom,
                    left = inset.left,
                ),
                localizeInfo = BraneZaJsBridgeCallback.GetInitialDataResult.LocalizeInfo(
                    language = localeProvider.language,
                    country = account?.country,
                ),
                platformInfo = PlatformInfo(applicationVersion = versionProvider.versionName),
            ),
        ),
    )
}
