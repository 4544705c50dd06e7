/*
 * Refresh reply whose only field, access_token, must be present to decode.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAuthRefreshResponse(
    @SerialName("access_token") val accessToken: String,
)
