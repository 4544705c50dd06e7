/*
 * Immutable state for the WebView screen: the page to open, user agent, reload and close flags,
 * screenshot setting, cookie token, pending dialog and error. The token and URL also yield derived
 * values.
 */
package app.webview2

import android.net.Uri
import app.webview.CustomUserAgent

data class WebViewUiState(
  val urlToOpen: String,
  val userAgent: CustomUserAgent,
  val shouldReloadPage: Boolean,
  val shouldClose: Boolean,
  val shouldPreventScreenshot: Boolean?,
  val cookieToken: String?,
  val dialog: app.favorite.PendingItemState? = null,
  val error: app.webview.WebViewError? = null,
) {
  /**
   * Computed in the constructor, so copy() computes them again. A blank token such as "  " counts
   * as absent.
   */
  val hasCookieToken: Boolean = cookieToken.isNullOrBlank().not()
  val cookieTokenUrl: String = Uri.parse(urlToOpen).let {
    "${it.scheme}://${it.host}"
  }
  /**
   * A null token still yields "__token__=null", so check hasCookieToken before using this.
   */
  val cookieTokenQuery: String = "__token__=$cookieToken"

  /**
   * Leaves out dialog, error and the derived values.
   */
  override fun toString(): String =
    "BraneZaUiState(urlToOpen=$urlToOpen, userAgent=$userAgent, shouldReloadPage=$shouldReloadPage, " +
      "shouldClose=$shouldClose, shouldPreventScreenshot=$shouldPreventScreenshot, cookieToken=$cookieToken)"
}
