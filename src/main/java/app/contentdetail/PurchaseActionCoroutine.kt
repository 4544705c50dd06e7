/*
 * Coroutine body that sends one purchase action to the page view model according to its type.
 * Launching, restoring and closing the purchase flow each call a view-model method. LaunchAppPanel
 * only emits a PURCHASE_PANEL analytics event with the content id and the application ids.
 */
package app.contentdetail

import analytics.AnalyticsPayload
import analytics.PurchaseTarget
import app.analytics.AnalyticsEventType
import app.contentdetail.ContentState.PurchaseAction.Type.ClosePurchaseFlow
import app.contentdetail.ContentState.PurchaseAction.Type.LaunchAppPanel
import app.contentdetail.ContentState.PurchaseAction.Type.LaunchPurchaseFlow
import app.contentdetail.ContentState.PurchaseAction.Type.RestorePurchases
import kotlinx.coroutines.CoroutineScope

class PurchaseActionCoroutine(private val action: ContentState.PurchaseAction,
private val
viewModel: ContentDetailPageViewModel): suspend (CoroutineScope) -> Unit {
    /**
     * The passed CoroutineScope is not used; each branch runs in the caller's coroutine.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        val action1 = action
        when (val type = action1.type) {
            is LaunchPurchaseFlow -> {
                // The target is matched to PurchaseTarget by its name, not by instance.
                val target = PurchaseTarget.valueOf(type.target.name)
                viewModel.launchPurchaseFlow(target)
            }

            RestorePurchases -> {
                viewModel.restorePurchases()
            }

            is LaunchAppPanel -> {
                val ids = type.applicationIds
                viewModel.analytics.emit(
                    AnalyticsEventType.PURCHASE_PANEL,
                    AnalyticsPayload.PurchasePanel(viewModel.contentId, ids)
                )
            }

            ClosePurchaseFlow -> {
                viewModel.closePurchaseFlow()
            }
        }
    }

}
