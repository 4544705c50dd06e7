/*
 * Contract for taking in bridge messages and exposing them as a shared event stream.
 */
package app.webview

import kotlinx.coroutines.flow.SharedFlow

interface JsBridgeRequestDispatcher {
  fun dispatch(dispatchTarget: String, payload: String)

  fun getEvents(): SharedFlow<JSBridgeRequestDispatchEvent>
}
