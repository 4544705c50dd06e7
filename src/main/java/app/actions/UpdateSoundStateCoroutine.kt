package app.actions

import jsbridge.JsBridgeRequest.SetCanTakeScreenshot
import jsbridge.BraneZaJsBridgeCallback.SetCanTakeScreenshotResult
import kotlinx.coroutines.flow.update

/**
 * Suspend function to update whether a screenshot can be taken
 *
 * @param event The SetCanTakeScreenshot request
 */
internal suspend fun WebViewViewModel.updateSoundStateCoroutine(
    event: SetCanTakeScreenshot
) {
    // State is updated before the reply is emitted, so the page is answered after the new value is
    // in place.
    uiState.update { it.copy(shouldPreventScreenshot = !event.canTakeScreenshot) }

    // The reply carries only the request ID, with no success or failure value.
    commandChannel.emit(
        SetCanTakeScreenshotResult(
            requestId = event.requestId
        )
    )
}
