/*
 * Reply holding one required auth_onetime_token string, decoded into authOnetimeToken.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAuthWebOnetimeTokenResponse(
    @SerialName("auth_onetime_token") val authOnetimeToken: String,
)
