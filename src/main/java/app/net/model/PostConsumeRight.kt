/*
 * Wraps one request id string, encoded under the request_id JSON key.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostConsumeRight(
    @SerialName("request_id") val requestId: String,
)
