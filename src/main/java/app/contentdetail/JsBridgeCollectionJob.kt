package app.contentdetail

import kotlinx.coroutines.flow.filter
import logging.Log2
import java.util.concurrent.CancellationException

/**
 * Collects for this view model's contentId until cancelled. Any other failure is logged and stops
 * collection for good, because nothing restarts it.
 */
internal suspend fun ContentDetailViewModel.JsBridgeCollectionJob() {
  Log2.tag("ContentDetailPageViewModel")
  Log2.log("startJsBridgeEventCollection[$contentId]")
  try {
    jsBridgeDispatcher.events()
      .filter { it.contentId == contentId }
      .collect(JsBridgeEventHandler(this))
  } catch (throwable: Throwable) {
    // Cancellation is rethrown so the coroutine really stops. Swallowing it here would let the
    // caller carry on as if still collecting.
    if (throwable is CancellationException) {
      Log2.tag("JSBridge")
      Log2.log("jsBridgeEventCollection[$contentId] cancelled.")
      throw throwable
    }
    Log2.logError(throwable)
  }
}
