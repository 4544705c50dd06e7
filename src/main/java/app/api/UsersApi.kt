package app.api

import app.net.model.GetUser
import app.net.model.PostPushToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The signed-in user: account data and the push token the server sends notifications to.
 */
interface UsersApi {
    @GET("user")
    suspend fun getUser(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Country") country: String?,
        @Header("X-App-Version") version: String?,
    ): Response<GetUser>

    /** Sends the device's push token; the server also takes the request's language for the notifications. */
    @POST("user/push_token")
    suspend fun updateUserLanguage(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body postPushToken: PostPushToken,
    ): Response<Unit>
}
