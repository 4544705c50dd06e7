/*
 * Request body pairing a refreshToken with a deviceAccountId, both sent under snake_case keys.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAuthRefreshRequest(
    @SerialName("refresh_token") val refreshToken: String,
    @SerialName("device_account_id") val deviceAccountId: String,
)
