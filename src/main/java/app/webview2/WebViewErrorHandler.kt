/*
 * Logs each WebView error it receives and launches ReportWebViewError with that error in the view
 * model's scope, so reporting runs after invoke returns.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.ReportWebViewError
import app.actions.WebViewViewModel
import app.webview.WebViewError
import kotlinx.coroutines.launch
import timber.log.Timber

class WebViewErrorHandler(
  private val viewModel: WebViewViewModel,
) : (WebViewError) -> Unit {
  override fun invoke(error: WebViewError) {
    // Timber.tag applies only to the next log call on this thread, which is the warning below.
    Timber.tag("BraneZaViewModel")
    Timber.w("onReceiveWebViewError: $error")
    viewModel.viewModelScope.launch {
      viewModel.ReportWebViewError(
        webViewError = error,
      )
    }
  }
}
