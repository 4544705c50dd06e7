package app.api

import app.net.model.GetWidgets
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * What the home screen widgets show: the day's calendar image and the widget's colours.
 */
interface WidgetsApi {
    @GET("widgets")
    suspend fun fetchWidget(
        @Query("lang") Language: String,
        @Query("timezone") timezone: String,
        @Query("cache_millis") cacheEntryDurationMillis: Long,
    ): Response<GetWidgets>

    @GET("widgets")
    suspend fun getConfigWithTypeNameMapping(
        @Query("lang") languageCode: String,
        @Query("timezone") timeZoneId: String,
        @Query("after") afterTimeMilliSec: Long,
    ): Response<GetWidgets>
}
