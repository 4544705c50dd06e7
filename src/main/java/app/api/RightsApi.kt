package app.api

import app.net.model.ConsumeRight
import app.net.model.GetRights
import app.net.model.PostConsumeRight
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The rights the user holds (from coupons) and using them up on a content.
 */
interface RightsApi {
    /** Uses one of the user's rights (its user right id, as redeem answered it); a right already used answers 400. */
    @POST("rights/{id}/consume")
    suspend fun consume(
        @Header("Accept-Language") language: String,
        @Path("id") userRightId: String,
        @Body body: PostConsumeRight,
    ): Response<ConsumeRight>

    /** The user's rights, or only those of one right group when token names one. */
    @GET("rights")
    suspend fun getRights(
        @Header("Accept-Language") language: String,
        @Query("group") token: String?,
    ): Response<GetRights>
}
