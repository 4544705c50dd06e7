/*
 * Decides, for each JavaScript bridge result, whether to call closeAndNotify with the two given
 * callbacks. The group navigation results do so only on failure, and the purchase screen result
 * always does. The calendar result also closes but without the detail callback, and the remaining
 * results are ignored.
 */
package app.contentdetail

import contentdetail.ContentJSBridgeCallback

/**
 * コンテンツ詳細画面のJavaScriptとKotlin間の通信に関するコンテンツ
 */
private class PreJsBridgeCallbackHandler2(
    private val contentState: (Boolean) -> Unit,
    private val onCallback: (Int, Boolean) -> Unit
) : (ContentJSBridgeCallback) -> Unit {

    override fun invoke(callback: ContentJSBridgeCallback) {
        when (callback) {
            is ContentJSBridgeCallback.ShowNextContentInGroupResult -> {
                // A successful move within the group keeps the screen as it is; only a failed move
                // closes.
                if (!callback.success.value) {
                    closeAndNotify(contentState, onCallback, emitDetailCallback = true)
                }
            }
            is ContentJSBridgeCallback.ShowPreviousContentInGroupResult -> {
                if (!callback.success.value) {
                    closeAndNotify(contentState, onCallback, emitDetailCallback = true)
                }
            }
            is ContentJSBridgeCallback.LoadPurchaseScreenResult -> {
                closeAndNotify(contentState, onCallback, emitDetailCallback = true)
            }
            is ContentJSBridgeCallback.ShowCalendarEventResult -> {
                // The only closing branch that passes emitDetailCallback as false.
                closeAndNotify(contentState, onCallback, emitDetailCallback = false)
            }
            is ContentJSBridgeCallback.GetInitialDataResult,
            ContentJSBridgeCallback.OnRenewAccessSessionResult,
            is ContentJSBridgeCallback.RequestTokenResult,
            ContentJSBridgeCallback.ShowNextContentResult -> {
                // no-op.
            }
        }
    }
}
