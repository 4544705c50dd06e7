package app.actions

import app.webview.PlatformInfo
import app.model.web.SafeAreaInset
import jsbridge.JsBridgeRequest
import jsbridge.BraneZaJsBridgeCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow

/**
 * Answers a GetInitialData request with one success result keyed by its requestId. No failure
 * result is emitted here.
 */
suspend fun WebViewViewModel.pageInfoLoadCoroutine(request: JsBridgeRequest.GetInitialData) {
    // Pauses for INITIAL_DELAY_MILLIS before the inset is read, so the reported inset is the value
    // present after the pause.
    delay(WebViewViewModel.INITIAL_DELAY_MILLIS)

    val inset = findFirst(analyticsSender.asStateFlow())

    // The session token is fetched only when the request asks for it. Otherwise accessToken is
    // sent as null.
    val accessToken = if (request.isAccessTokenRequired) sessionRepository.getSessionToken() else null
    val pushedRights = itemLoader.a()
    // With no current account, regionCountryCode is sent as null.
    val account = findFirst(accountRepository.getCurrentNintendoAccount())
    commandChannel.emit(
        BraneZaJsBridgeCallback.GetInitialDataResult(
            requestId = request.requestId,
            result = BraneZaJsBridgeCallback.GetInitialDataResult.GetInitialDataSuccess(
                accessToken = accessToken,
                safeAreaInset = SafeAreaInset(
                    top = inset.top,
                    right = inset.right,
                    bottom = inset.bottom,
                    left = inset.left,
                ),
                localizeInfo = BraneZaJsBridgeCallback.GetInitialDataResult.LocalizeInfo(
                    languageCode = localeProvider.getLanguage(),
                    regionCountryCode = account?.country,
                ),
                platformInfo = PlatformInfo.create(applicationVersion = versionProvider.getVersion()),
                potentialRights = pushedRights,
            ),
        ),
    )
}
