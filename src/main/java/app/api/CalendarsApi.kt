package app.api

import app.net.model.GetAllCalendars
import app.net.model.GetRequiredCalendars
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The daily calendars (the animation and date layout of each day).
 */
interface CalendarsApi {
    /** The calendars of the days of one month, e.g. monthId 2026-12. */
    @GET("calendars/required")
    suspend fun getRequiredCalendars(
        @Header("Accept-Language") langTag: String,
        @Header("X-Time-Zone") timeZone: String,
        @Query("month") monthId: String,
    ): Response<GetRequiredCalendars>

    @GET("calendars")
    suspend fun getEvents(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Query("month") month: String?,
    ): Response<GetAllCalendars>
}
