package app.calendar5

/**
 * Coupon operations keyed by coupon id; redeeming and listing rights need a token.
 */
interface CouponRightsRepository {
    suspend fun redeemCoupon(couponId: String, token: String)

    suspend fun getCouponRights(token: String): List<Item>

    suspend fun consumeCoupon(couponId: String)
}
