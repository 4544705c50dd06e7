package app.api

import app.net.model.PostRedeemCoupon
import app.net.model.RedeemCoupon
import app.nintendo.model.Item
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Coupons: redeeming a code grants the user a right; a coupon's offers are the rights it grants.
 */
interface CouponsApi {
    /** Redeems a coupon code; an unknown or used code answers 400 with its error code. */
    @POST("coupons/redeem")
    suspend fun redeemCoupon(
        @Header("Accept-Language") language: String,
        @Body body: PostRedeemCoupon,
    ): Response<RedeemCoupon>

    @GET("coupons/{id}")
    suspend fun fetchOffers(
        @Header("Accept-Language") language: String,
        @Path("id") couponId: String,
    ): Response<List<Item>>
}
