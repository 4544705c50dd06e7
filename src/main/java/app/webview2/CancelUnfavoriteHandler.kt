package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.ForceRetry
import app.actions.InitBridge
import app.actions.WebViewViewModel
import kotlinx.coroutines.launch
import yc.a_2

class CancelUnfavoriteHandler(
  private val viewModel: WebViewViewModel,
) : (String?) -> Unit {
  override fun invoke(requestId: String?) {
    // A null request id launches nothing.
    if (requestId == null) {
      a_2.a.m("BraneZaViewModel")
      a_2.a.j("cancelUnfavoriteContent: requestId is null. ignored.")
    } else {
      // These are two independent coroutines, so ForceRetry does not wait for InitBridge to
      // finish.
      viewModel.viewModelScope.launch {
        app.actions.InitBridge()
      }
      viewModel.viewModelScope.launch {
        app.actions.ForceRetry(
          cancelRequestId = requestId,
        )
      }
    }
  }
}
