/*
 * Dismisses the rating dialog through the StateSetter in reaction to certain JS bridge callback
 * results, passing onCallback along and flagging whether the dismissal counts as a start button
 * click.
 */
package app.contentdetail

import contentdetail.ContentJSBridgeCallback.GetInitialDataResult
import contentdetail.ContentJSBridgeCallback.LoadPurchaseScreenResult
import contentdetail.ContentJSBridgeCallback.OnRenewAccessSessionResult
import contentdetail.ContentJSBridgeCallback.RequestTokenResult
import contentdetail.ContentJSBridgeCallback.ShowCalendarEventResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentInGroupResult
import contentdetail.ContentJSBridgeCallback.ShowNextContentResult
import contentdetail.ContentJSBridgeCallback.ShowPreviousContentInGroupResult

internal class PreJsBridgeCallbackRef(

    private val stillImageState: StateSetter,

    private val onCallback: (Int, Boolean?) -> Unit,

) : (ContentJSBridgeCallback) -> Unit {

    override fun invoke(p1: ContentJSBridgeCallback) {
        // A purchase screen result always dismisses with the start-button flag set, the calendar
        // event result dismisses with it cleared, and the four remaining results do nothing.
        when (p1) {

            is ShowNextContentInGroupResult -> if (!p1.success.asSuccess()) {
                // Reached only when asSuccess on the result's success value is false.
                stillImageState.dismissRatingDialog(onCallback, onStartButtonClicked = true)
            }

            is ShowPreviousContentInGroupResult -> if (!p1.success.asSuccess()) {
                // The same rule applies to moving to the previous content in the group.
                stillImageState.dismissRatingDialog(onCallback, onStartButtonClicked = true)
            }

            is LoadPurchaseScreenResult -> stillImageState.dismissRatingDialog(onCallback, onStartButtonClicked = true)

            is ShowCalendarEventResult -> stillImageState.dismissRatingDialog(onCallback, onStartButtonClicked = false)

            is GetInitialDataResult, OnRenewAccessSessionResult, is RequestTokenResult, ShowNextContentResult, -> Unit
        }
    }
}
