/*
 * Waits for the content group to become ready, then tells the JS bridge event channel that showing
 * the next content in the group succeeded.
 */
package app.contentdetail

import app.format.AppHelpers
import contentdetail.ContentJSBridgeCallback

internal suspend fun NextContentNavigation(viewModel: ContentDetailViewModel) {
    // Wait until the content group is ready.
    AppHelpers.findFirstMatching(viewModel.isContentGroupReady) { it }
    val nextContent = viewModel.contentDataFlow.value
    // A null value after the wait is only logged, and no result event is emitted, so listeners
    // receive nothing.
    if (nextContent == null) {
        Log2.tree.tag("ContentDetailPageViewModel").warn("jsShowNextContentInGroup: Next content doesn't exist: current content id = ${viewModel.contentId}")
    } else {
        viewModel.eventChannel.emit(
            ContentJSBridgeCallback.ShowNextContentInGroupResult(
                result = ContentJSBridgeCallback.ShowNextContentInGroupResult.ShowNextContentInGroupSuccess(
                    isNextContentFullScreenSupported = nextContent.isNextContentFullScreenSupported
                )
            )
        )
    }
}
