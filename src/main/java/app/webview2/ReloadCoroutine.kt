/*
 * When the UI state asks for a page reload, sets the visibility state to true first and then calls
 * onClose; otherwise it does nothing.
 */
package app.webview2

import androidx.compose.runtime.MutableState

suspend fun reloadCoroutine(
  uiState: WebViewUiState,
  onClose: () -> Unit,
  visibilityState: MutableState<Boolean>,
) {
  if (uiState.shouldReloadPage) {
    visibilityState.value = true
    onClose()
  }
}
