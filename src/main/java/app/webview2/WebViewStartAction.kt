/*
 * When invoked, launches ClearErrorState in the view model's scope, so any earlier error state is
 * cleared without blocking the caller.
 */
package app.webview2

import androidx.lifecycle.viewModelScope
import app.actions.ClearErrorState
import app.actions.WebViewViewModel
import kotlinx.coroutines.launch

class WebViewStartAction(
  private val viewModel: WebViewViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.viewModelScope.launch {
      app.actions.ClearErrorState(viewModel).run()
    }
  }
}
