package app.api

import app.net.model.AppDto
import app.net.model.PutSpotRequest
import app.net.model.AppDtoDetail as Spot
import app.net.model.Spots
import app.net.model.SpotTickets as SpotsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Spots the user checks in to (by QR code or sound) and the tickets check-ins hand out.
 */
interface SpotsApi {
    @GET("spots/{id}")
    suspend fun getSpot(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("X-Time-Zone") timezone: String,
    ): Response<Spot>

    /** Checks in to a spot without a code and returns the spot. */
    @PUT("spots/{id}")
    suspend fun putSpot(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("X-Time-Zone") timezone: String,
    ): Response<Spot>

    /** Checks in to a spot with the code that was read; a wrong code answers 400. */
    @PUT("spots/{id}")
    suspend fun putSpot(
        @Header("Accept-Language") languageCode: String,
        @Path("id") spotId: String,
        @Body body: PutSpotRequest,
    ): Response<AppDto>

    @GET("spots/{id}")
    suspend fun getSpotDetail(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
    ): Response<Spot>

    /** The spot as the user's spot (its navigation); GET spots/{id} answers the Spot (getSpot, getSpotDetail). */
    @GET("spots/{id}/user_spot")
    suspend fun fetchSpot(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Query("size") size: Int?,
        @Query("classic") classic: Boolean?,
        @Query("gender") gender: String?,
        @Query("not_equal_id") notEqualId: String?,
        @Query("offset") offset: Int?,
        @Query("items") items: Int?,
    ): Response<AppDto>

    @GET("spots")
    suspend fun getSpotList(
        @Header("Accept-Language") language: String,
    ): Response<Spots>

    /** The spot tickets the user holds. */
    @GET("spots/tickets")
    suspend fun fetchSpots(
        @Header("Accept-Language") language: String,
    ): Response<SpotsResponse>

    /** The spots, filtered and paged. */
    @GET("spots")
    suspend fun fetchSpots(
        @Header("Accept-Language") language: String,
        @Query("date_start") dateStart: String?,
        @Query("date_end") dateEnd: String?,
        @Query("credit_ids") creditIds: String?,
        @Query("variant_ids") variantIds: String?,
        @Query("from") from: Int?,
        @Query("size") size: Int?,
    ): Response<Spots>
}
