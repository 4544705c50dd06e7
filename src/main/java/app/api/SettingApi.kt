package app.api

import app.net.model.QrCodeResponse

import app.net.model.GetSettingCalendarResponse
import app.net.model.NotificationSettingResponse
import app.net.model.PutFavoriteIpsRequest
import app.net.model.PutSettingCalendarRequest
import app.net.model.PutSettingNotificationRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT

/**
 * The user's settings kept on the server: calendar, favourite IPs and notifications.
 * What a PUT stores is what the matching GET returns.
 */
interface SettingApi {
    /** The calendar settings as the PUT below last stored them. */
    @GET("setting/calendar")
    suspend fun getSettingCalendar(
        @Header("Accept-Language") language: String,
    ): Response<GetSettingCalendarResponse>

    @PUT("setting/calendar")
    suspend fun putSettingCalendar(
        @Header("Accept-Language") language: String,
        @Body body: PutSettingCalendarRequest,
    ): Response<Unit>

    @PUT("setting/favorite_ips")
    suspend fun putFavoriteIps(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body body: PutFavoriteIpsRequest,
    ): Response<Unit>

    @GET("setting/notification")
    suspend fun fetchNotificationSetting(
        @Header("Accept-Language") language: String,
    ): Response<NotificationSettingResponse>

    @PUT("setting/notification")
    suspend fun putNotificationSetting(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Body putSettingNotificationRequest: PutSettingNotificationRequest,
    ): Response<Unit>

    /** The user's QR code (spot staff read it): its parameter and when it expires. */
    @GET("setting/qr")
    suspend fun getSettingQr(
        @Header("Accept-Language") language: String,
    ): Response<QrCodeResponse>
}
