/*
 * Reports a successful purchase screen load. It first emits a LoadPurchaseScreenResult success
 * wrapping loadResult on the view model's event channel. It then emits a PURCHASE_TRANSACTION
 * analytics event carrying the view model's content id and the transaction id.
 */
package app.contentdetail

import app.analytics.AnalyticsEventType
import analytics.AnalyticsPayload
import contentdetail.ContentJSBridgeCallback

class PurchaseEventCoroutine(
    private val loadResult: String,
    private val transactionId: String,
    private val viewModel: ContentBridgeViewModel
) {
    suspend fun run() {
        viewModel.eventChannel.emit(
            ContentJSBridgeCallback.LoadPurchaseScreenResult(
                ContentJSBridgeCallback.LoadPurchaseScreenResult.LoadPurchaseScreenSuccess(loadResult)
            )
        )
        viewModel.analytics.emit(
            AnalyticsEventType.PURCHASE_TRANSACTION,
            AnalyticsPayload.PurchaseTransaction(viewModel.contentId, transactionId)
        )
    }
}
