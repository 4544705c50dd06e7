/*
 * Holds a decoded rights response: the user's basic info plus a list of their rights.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRights(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,
    @SerialName("user_rights")
    val userRights: List<UserRight>
) {
    companion object
}
