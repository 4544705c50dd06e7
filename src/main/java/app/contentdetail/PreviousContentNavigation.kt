/*
 * Follows the same steps as the next-content navigation, but for the previous item, and emits a
 * success result carrying the previous content's full-screen flag.
 */
package app.contentdetail

import app.format.AppHelpers
import contentdetail.ContentJSBridgeCallback

internal suspend fun PreviousContentNavigation(viewModel: ContentDetailViewModel) {
    // Wait until the content group is ready.
    AppHelpers.findFirstMatching(viewModel.isContentGroupReady) { it }
    val nextContent = viewModel.contentDataFlow.value
    // If the flow still holds null after the wait, only a warning is logged.
    if (nextContent == null) {
        Log2.tree.tag("ContentDetailPageViewModel").warn("jsShowPreviousContentInGroup: Previous content doesn't exist: current content id = ${viewModel.contentId}")
    } else {
        // The previous item's flag travels in the result's isNextContentFullScreenSupported
        // parameter.
        viewModel.eventChannel.emit(
            ContentJSBridgeCallback.ShowPreviousContentInGroupResult(
                result = ContentJSBridgeCallback.ShowPreviousContentInGroupResult.ShowPreviousContentInGroupSuccess(
                    isNextContentFullScreenSupported = nextContent.isPrevContentFullScreenSupported
                )
            )
        )
    }
}
