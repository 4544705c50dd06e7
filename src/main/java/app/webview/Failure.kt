/*
 * Serializable failure result that holds only an error code string.
 */
package app.webview

import kotlinx.serialization.Serializable

@Serializable
data class Failure(
  val errorCode: String
)
