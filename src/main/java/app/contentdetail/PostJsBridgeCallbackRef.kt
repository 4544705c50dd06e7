/*
 * Sets the shared visible state to false for the two group navigation results and the calendar
 * event result, and ignores every other JS bridge callback result.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import contentdetail.ContentJSBridgeCallback.GetInitialDataResult
import contentdetail.ContentJSBridgeCallback.LoadPurchaseScreenResult
import contentdetail.ContentJSBridgeCallback.OnRenewAccessSessionResult
import contentdetail.ContentJSBridgeCallback.RequestTokenResult
import contentdetail.ContentJSBridgeCallback.ShowCalendarEventResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentInGroupResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentResult
import contentdetail.ContentJSBridgeCallback.ShowPreviousContentInGroupResult

internal class PostJsBridgeCallbackRef(private val visibleState: MutableState<Boolean>) : (ContentJSBridgeCallback) -> Unit {

    override fun invoke(p1: ContentJSBridgeCallback) {
        // OnRenewAccessSessionResult is matched without is, so it is a singleton compared by
        // equality rather than by type.
        when (p1) {

            is ShowNextContentInGroupResult, is ShowPreviousContentInGroupResult, is ShowCalendarEventResult -> visibleState.value = false

            is GetInitialDataResult, OnRenewAccessSessionResult, is LoadPurchaseScreenResult, is RequestTokenResult, is ShowNextContentResult -> Unit
        }
    }
}
