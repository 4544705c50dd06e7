/*
 * Handles a cancel-unfavorite callback keyed by request id. A null id is logged and dropped;
 * otherwise two coroutines are launched in the view model's scope, one running InitBridge and one
 * running ForceRetry for that id.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.ForceRetry
import app.actions.InitBridge
import app.actions.WebViewViewModel
import kotlinx.coroutines.launch
import timber.log.Timber

class CancelUnfavoriteHandler(
  private val viewModel: WebViewViewModel,
) : (String?) -> Unit {
  override fun invoke(requestId: String?) {
    if (requestId == null) {
      Timber.tag("BraneZaViewModel")
      Timber.w("cancelUnfavoriteContent: requestId is null. ignored.")
    } else {
      viewModel.viewModelScope.launch {
        app.actions.InitBridge(viewModel).run()
      }
      // This launch does not wait for the InitBridge coroutine, so the two run independently.
      viewModel.viewModelScope.launch {
        app.actions.ForceRetry(
          viewModel, pageId = requestId,
        ).run()
      }
    }
  }
}
