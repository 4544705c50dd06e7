/*
 * Request body that sends a single clientId under the key client_id.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAuthWebOnetimeTokenRequest(
    @SerialName("client_id") val clientId: String,
)
