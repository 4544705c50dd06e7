package app.nintendo.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A right the user holds (a coupon's reward): which right, its group, until when it can be used
 * and whether it was used.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.core.model.UserRight")
data class Item(
    val id: String,
    val name: String,
    val groupId: String,
    val expiresAt: Long,
    val status: Status,
    val right: Right,
) {
    @Serializable
    @SerialName("com.jaldavan.aquavast.core.model.UserRight.Status")
    enum class Status {
        GRANTED,
        CONSUMED,
    }
}
