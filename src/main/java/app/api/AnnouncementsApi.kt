/*
 * Each suspend method returns the raw Retrofit Response, so an HTTP error status comes back to the
 * caller instead of being thrown. The home list, unread count and update calls send the same
 * headers: language, access and refresh tokens, country, platform, OS and app version. Retrofit
 * leaves out any of these headers whose value is null. getAnnouncements instead pages by play
 * date, sends only the language header, and drops num_page from the query when it is null.
 */
package app.api

import app.net.model.GetAnnouncementUnreadCount
import app.net.model.GetHomeAnnouncements
import app.net.model.GetScheduledAnnouncements
import app.net.model.UpdateAnnouncement
import java.time.LocalDate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Announcements to the user and their read state.
 */
interface AnnouncementsApi {
    /** The announcements published up to playDate, one page at a time (first page when numPage is null). */
    @GET("announcements")
    suspend fun getAnnouncements(
        @Header("Accept-Language") langTag: String,
        @Query("play_date") playDate: LocalDate,
        @Query("num_page") numPage: Int?,
    ): Response<GetScheduledAnnouncements>

    /** The announcements shown on the home tab. */
    @GET("announcements/home")
    suspend fun loadAnnouncements(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<GetHomeAnnouncements>

    /**
     * Sends the same headers as loadAnnouncements, so the count depends on the tokens and device
     * details passed in.
     */
    @GET("announcements/unread_count")
    suspend fun fetchCount(
        @Header("Accept-Language") language: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<GetAnnouncementUnreadCount>

    /** Marks one announcement read (or unread). */
    @PATCH("announcements/{id}")
    suspend fun updateAnnouncement(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body body: UpdateAnnouncement,
    ): Response<Unit>
}
