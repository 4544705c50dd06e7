package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A right held by the user, e.g. granted by redeeming a coupon. status tells whether it was used;
 * used_at and valid_until are absent for rights that were never consumed or never expire.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.UserRight")
data class UserRight(
    @SerialName("id") val id: String,
    @SerialName("name") val name: String,
    @SerialName("group_id") val groupId: String,
    @SerialName("expires_at") val expiresAt: Long,
    @SerialName("status") val status: Status,
    @SerialName("right") val right: Right,
    @SerialName("valid_until") val validUntil: Long? = null,
    @SerialName("used_at") val usedAt: Long? = null,
) {
    @Serializable
    @SerialName("com.jaldavan.aquavast.data.net.model.UserRight.Status")
    enum class Status {
        @SerialName("granted") granted,
        @SerialName("consumed") consumed,
    }
}
