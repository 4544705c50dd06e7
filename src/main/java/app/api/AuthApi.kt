package app.api

import app.net.model.FastlyTokenResponse
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.model.PostAuthRefreshRequest
import app.net.model.PostAuthRefreshResponse
import app.net.model.PostAuthWebOnetimeTokenRequest
import app.net.model.PostAuthWebOnetimeTokenResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Sign-in to the app's backend and the tokens it hands out. login and refresh go through the
 * plain client (no access token yet); the others through the authenticated one.
 *
 * The six nullable header parameters of some calls are the ones the interceptors fill; callers
 * pass null, and a header given here is replaced by the interceptor's value.
 */
interface AuthApi {
    /** Signs in with the sign-in service's tokens and returns the app's access and refresh tokens. */
    @POST("auth/login")
    suspend fun postAuthLogin(
        @Header("Accept-Language") language: String,
        @Body body: PostAuthLoginRequest,
    ): Response<PostAuthLoginResponse>

    /** A new access token for a refresh token; 403 RELOGIN_REQUIRED when the refresh token is no longer valid. */
    @POST("auth/refresh")
    suspend fun postAuthRefresh(
        @Header("Accept-Language") language: String,
        @Body body: PostAuthRefreshRequest,
    ): Response<PostAuthRefreshResponse>

    /** A one-time token for the web pages that sign the user in by themselves. */
    @POST("auth/web_onetime_token")
    suspend fun requestToken(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body body: PostAuthWebOnetimeTokenRequest,
    ): Response<PostAuthWebOnetimeTokenResponse>

    /** The token for the help pages and their addresses. */
    @GET("auth/fastly_token")
    suspend fun getFastlyToken(
        @Header("Accept-Language") language: String,
    ): Response<FastlyTokenResponse>

    /** Resets the user's settings on the server (notification and calendar); the user and favourites stay. */
    @DELETE("setting")
    suspend fun clearSettings(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<Unit>

    /** Withdraws: erases the user and all its data (favourites, history, settings) on the server. */
    @DELETE("user")
    suspend fun deleteUser(
        @Header("Accept-Language") language: String,
    ): Response<Unit>
}
