package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer to a coupon redemption: the right the coupon granted.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.RedeemCoupon")
data class RedeemCoupon(
    @SerialName("user_basic_info") val userBasicInfo: UserBasicInfo,
    @SerialName("user_right") val userRight: UserRight,
)
