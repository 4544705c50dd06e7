/*
 * Receives a title and a URL and launches OpenUrlCoroutine with them in the view model's scope, so
 * the caller returns without waiting.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.OpenUrlCoroutine
import app.actions.WebViewViewModel
import kotlinx.coroutines.launch

class OpenUrlHandler(
  private val viewModel: WebViewViewModel,
) : (String, String) -> Unit {
  override fun invoke(
    title: String,
    urlStr: String,
  ) {
    viewModel.viewModelScope.launch {
      viewModel.OpenUrlCoroutine(
        title = title,
        url = urlStr,
      )
    }
  }
}
