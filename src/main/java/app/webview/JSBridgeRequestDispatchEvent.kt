/*
 * Pairs a bridge message payload with the target identifier it arrived from.
 */
package app.webview

data class JSBridgeRequestDispatchEvent(
  val dispatchTarget: String,
  val payload: String
)
