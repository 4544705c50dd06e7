/*
 * Kotlinx-serialization model pairing a UserBasicInfo, read from key user_basic_info, with a User.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetUser(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    val user: User,
)
