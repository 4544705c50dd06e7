/*
 * Wraps one coupon code string, encoded under the coupon_code JSON key.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostRedeemCoupon(
    @SerialName("coupon_code") val couponCode: String,
)
