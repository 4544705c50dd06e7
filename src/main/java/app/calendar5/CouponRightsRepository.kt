/*
 * Declares suspend operations to redeem, list and consume coupon rights, each answering with Item
 * values.
 */
package app.calendar5

import app.nintendo.model.Item

interface CouponRightsRepository {
    suspend fun redeemCoupon(couponId: String): Item

    suspend fun getCouponRights(token: String): List<Item>

    suspend fun consumeCoupon(userRightId: String, productId: String): Item
}
