/*
 * Calls onClose when the given UI state asks for the screen to close, and does nothing otherwise.
 */
package app.webview2

suspend fun closeCoroutine(
  uiState: WebViewUiState,
  onClose: () -> Unit,
) {
  if (uiState.shouldClose) {
    onClose()
  }
}
