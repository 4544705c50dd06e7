package app.api

import app.net.model.GetEventSchedule
import app.net.model.GetEventSchedules
import app.net.model.GetHiddenEventSchedules
import app.net.model.GetNotifyEventSchedules
import app.net.model.UpdateScheduleRequest
import java.time.LocalDate
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Event schedules (official events the user can put on the calendar) and the user's state of
 * each: registered, hidden, reminder. A schedule that does not exist answers 404
 * EVENT_SCHEDULE_NOT_FOUND.
 */
interface EventSchedulesApi {
    /** The schedules of each day from fromDate to toDate, both included. */
    @GET("event_schedules")
    suspend fun getEventSchedules(
        @Header("Accept-Language") langTag: String,
        @Header("X-Time-Zone") timeZone: String,
        @Query("from") fromDate: LocalDate,
        @Query("to") toDate: LocalDate,
    ): Response<GetEventSchedules>

    @GET("event_schedules/{id}")
    suspend fun getEventSchedule(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<GetEventSchedule>

    @PATCH("event_schedules/{id}")
    suspend fun updateEventSchedule(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body params: UpdateScheduleRequest,
    ): Response<Unit>

    /**
     * The schedules the user hid, one page at a time; fetchAround days around today, or only the
     * schedules of one event when eventId is given.
     */
    @GET("event_schedules/hidden")
    suspend fun fetchReminders(
        @Header("Accept-Language") langTag: String,
        @Header("X-Time-Zone") timeZone: String,
        @Query("from_date") fromDate: LocalDate?,
        @Query("to_date") toDate: LocalDate?,
        @Query("play_date") playDate: LocalDate?,
        @Query("num_page") numPage: Int?,
        @Query("today") today: LocalDate?,
        @Query("from") from: Long?,
        @Query("fetch_around") fetchAround: Long?,
        @Query("event_id") eventId: Long?,
    ): Response<GetHiddenEventSchedules>

    /** The registered schedules with a reminder, for the alarms. */
    @GET("event_schedules/notify")
    suspend fun fetchEventSchedules(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
    ): Response<GetNotifyEventSchedules>
}
