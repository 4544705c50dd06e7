/*
 * Clears any pending dialog from the view model's UI state and leaves every other field unchanged.
 */
package app.webview2

import app.actions.WebViewViewModel
import kotlinx.coroutines.flow.update

class ResetStateAction(
  private val viewModel: WebViewViewModel,
) : () -> Unit {
  override fun invoke() {
    // update retries the copy against the latest value, so concurrent changes to other fields are
    // not lost.
    viewModel.uiState.update { it.copy(dialog = null) }
  }
}
