package app.api

import app.codec.StringListHolder
import app.net.model.GetBrowsingHistory
import app.net.model.GetContent
import app.net.model.GetContents
import app.net.model.GetNewsContents
import app.net.model.GetPersonalizedContents
import app.net.model.GetPremiere
import app.net.model.PostUserContentImpressions
import app.net.model.UpdateUserContent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's contents as the user sees them (read state, favourite, hidden): single contents,
 * lists by id, the news list, the browsing history, the personalized home feed and premieres.
 * List calls are paged by a cursor (the last content id of the previous page).
 */
interface ContentsApi {
    @GET("contents/{id}")
    suspend fun getContent(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Header("X-Time-Zone") timezone: String?,
    ): Response<GetContent>

    /** The contents with the given ids (sent comma-separated), in the order asked; unknown ids are left out. */
    @GET("contents")
    suspend fun getContents(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Query("ids") body: StringListHolder,
    ): Response<GetContents>

    /** Changes the user's state of one content: read status, favourite (watch list), hidden. */
    @PATCH("contents/{id}")
    suspend fun updateUserContent(
        @Header("Accept-Language") Language: String,
        @Path("id") id: String,
        @Body body: UpdateUserContent,
    ): Response<Unit>

    @POST("contents/{id}/impressions")
    suspend fun postUserContentImpressions(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Body body: PostUserContentImpressions,
    ): Response<Unit>

    /** The contents the user opened, newest first. lock true asks the server for a fresh list. */
    @GET("contents/history")
    suspend fun getBrowsingHistory(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Query("page_size") pageSize: Int?,
        @Query("next_clickable_content_id") nextClickableContentId: String?,
        @Query("body_only") bodyOnly: Boolean?,
        @Query("images") images: Boolean?,
        @Query("content_put_at_start") contentPutAtStart: String?,
        @Query("bottom_content_id") bottomContentId: String?,
        @Query("lock") lock: Boolean?,
        @Query("favorite_ip_id") favoriteIpId: Long?,
    ): Response<GetBrowsingHistory>

    /** The news list, one page after the content id cursor. */
    @GET("contents/news")
    suspend fun getNewsContents(
        @Header("Accept-Language") language: String,
        @Header("X-Time-Zone") timezone: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Query("include_hidden") includeHidden: Boolean?,
        @Query("include_archived") includeArchived: Boolean?,
        @Query("cursor") cursor: String?,
    ): Response<GetNewsContents>

    @GET("premieres/{id}")
    suspend fun getPremiere(
        @Header("Accept-Language") language: String,
        @Path("id") id: String,
        @Header("Authorization") accessToken: String?,
        @Header("X-Refresh-Token") refresh: String?,
        @Header("X-Country") country: String?,
        @Header("X-Platform") platform: String?,
        @Header("X-OS-Version") os: String?,
        @Header("X-App-Version") version: String?,
        @Header("X-Time-Zone") timezone: String?,
    ): Response<GetPremiere>

    /** The home feed, narrowed to one favourite IP when given. */
    @GET("contents/personalized")
    suspend fun getHomeContents(
        @Header("Accept-Language") language: String,
        @Query("include_hidden") includeHidden: Boolean?,
        @Query("favorite_ip_id") favoriteIpId: Int?,
    ): Response<GetPersonalizedContents>

    /** The home feed as the widget asks for it: only what was published after the given time, if one is given. */
    @GET("contents/personalized")
    suspend fun getPersonalizedContentsWithEmptyStringMapping(
        @Header("Accept-Language") languageCode: String,
        @Query("after") afterTimeMilliSec: Long?,
    ): Response<GetPersonalizedContents>
}
