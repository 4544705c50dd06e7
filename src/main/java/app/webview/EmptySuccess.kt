/*
 * Serializable marker object for a successful result that carries no data.
 */
package app.webview

import kotlinx.serialization.Serializable

@Serializable
data object EmptySuccess {
}
