/*
 * Pairs a device account id with a token string, serialized under the device_account_id and token
 * JSON keys.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostPushToken(
    @SerialName("device_account_id") val deviceAccountId: String,
    @SerialName("token") val token: String,
)
