package app.api

import app.net.model.GetWidgets
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * What the home screen widgets show: the day's calendar image and the widget's colours.
 */
interface WidgetsApi {
    @GET("widgets")
    suspend fun fetchWidget(
        @Header("Accept-Language") Language: String,
        @Header("X-Time-Zone") timezone: String,
        @Query("cache_millis") cacheEntryDurationMillis: Long,
    ): Response<GetWidgets>

    @GET("widgets")
    suspend fun getConfigWithTypeNameMapping(
        @Header("Accept-Language") languageCode: String,
        @Header("X-Time-Zone") timeZoneId: String,
        @Query("after") afterTimeMilliSec: Long,
    ): Response<GetWidgets>
}
