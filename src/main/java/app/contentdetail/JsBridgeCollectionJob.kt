/*
 * Collects JsBridge events whose contentId matches this view model's and passes each one to a
 * JsBridgeEventHandler.
 */
package app.contentdetail

import kotlinx.coroutines.flow.filter
import timber.log.Timber
import java.util.concurrent.CancellationException

internal suspend fun ContentDetailViewModel.JsBridgeCollectionJob() {
  Timber.tag("ContentDetailPageViewModel")
  Timber.log("startJsBridgeEventCollection[$contentId]")
  try {
    jsBridgeDispatcher.events()
      .filter { it.contentId == contentId }
      .collect(JsBridgeEventHandler(this))
  } catch (throwable: Throwable) {
    // Cancellation is rethrown so the coroutine still cancels. Any other error is logged and
    // swallowed, which ends the collection.
    if (throwable is CancellationException) {
      Timber.tag("JSBridge")
      Timber.log("jsBridgeEventCollection[$contentId] cancelled.")
      throw throwable
    }
    Timber.logError(throwable)
  }
}
