/*
 * Holds Compose state for a WebView's navigation: the current URL, back and forward availability,
 * and loading and error flags.
 */
package app.webview2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Starts with no URL and every flag false; writing any field recomposes its readers.
 */
class WebViewState {
  val currentUrl: MutableState<String?> = mutableStateOf(null)
  val canGoBack: MutableState<Boolean> = mutableStateOf(false)
  val canGoForward: MutableState<Boolean> = mutableStateOf(false)
  val isLoading: MutableState<Boolean> = mutableStateOf(false)
  val hasError: MutableState<Boolean> = mutableStateOf(false)
}
