/*
 * Declares one suspend Retrofit call that returns a Retrofit Response, so a non-2xx answer reaches
 * the caller as a status to check rather than as an exception.
 */
package app.api

import app.net.model.ResolveLimitedUrlRequest
import app.net.model.ResolveLimitedUrlResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Odd jobs: resolving a limited page address to the address to open.
 */
interface MiscApi {
    /**
     * The body comes before the six nullable headers here, unlike other calls that take both, so
     * callers passing arguments by position must keep this order.
     */
    @POST("misc/limited_url")
    suspend fun resolveLimitedUrl(
        @Header("Accept-Language") language: String,
        @Body body: ResolveLimitedUrlRequest,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<ResolveLimitedUrlResponse>
}
