/*
 * Reacts to JavaScript bridge results: the next-in-group, previous-in-group and calendar results
 * clear the shared loading flag, and every other result listed leaves it untouched.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import contentdetail.ContentJSBridgeCallback

private class PostJsBridgeCallbackHandler(
    private val isLoading: MutableState<Boolean>
) : (ContentJSBridgeCallback) -> Unit {

    /**
     * コンテンツ詳細画面のJavaScriptとKotlin間の通信に関するコンテンツ
     */
    override fun invoke(callback: ContentJSBridgeCallback) {
        when (callback) {
            is ContentJSBridgeCallback.ShowNextContentInGroupResult,
            is ContentJSBridgeCallback.ShowPreviousContentInGroupResult,
            is ContentJSBridgeCallback.ShowCalendarEventResult -> {
                // Loading ends for these results whether they reported success or failure, since
                // no success value is checked here.
                isLoading.value = false
            }
            is ContentJSBridgeCallback.LoadPurchaseScreenResult,
            is ContentJSBridgeCallback.GetInitialDataResult,
            ContentJSBridgeCallback.OnRenewAccessSessionResult,
            is ContentJSBridgeCallback.RequestTokenResult,
            is ContentJSBridgeCallback.ShowNextContentResult -> {
                // no-op.
            }
        }
    }
}
