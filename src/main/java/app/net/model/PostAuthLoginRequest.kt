/*
 * Request body that serializes idToken, naIdToken and deviceAccountId as required snake_case
 * string fields.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostAuthLoginRequest(
    @SerialName("id_token")
    val idToken: String,
    @SerialName("na_id_token")
    val naIdToken: String,
    @SerialName("device_account_id")
    val deviceAccountId: String,
)
