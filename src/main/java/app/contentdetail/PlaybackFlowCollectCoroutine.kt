/*
 * Waits for the view model's isLoading flow to report true, then emits one
 * OnRenewAccessSessionResult event on its event channel.
 */
package app.contentdetail

import contentdetail.ContentJSBridgeCallback

class PlaybackFlowCollectCoroutine(
    private val viewModel: ContentBridgeViewModel
) {
    suspend fun run() {
        // Suspends until the flow reports true
        AppHelpers.awaitFirst(viewModel.isLoading) { it }
        viewModel.eventChannel.emit(ContentJSBridgeCallback.OnRenewAccessSessionResult)
    }
}
