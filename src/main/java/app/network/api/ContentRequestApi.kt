/*
 * Declares two Retrofit GET calls whose request URL is the contentId argument. Each returns the
 * raw body streamed rather than buffered, and each is tagged with the DOWNLOAD timeout type.
 */
package app.network.api

import app.auth.Timeout
import app.support.TimeoutType
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface ContentRequestApi {
    @Timeout(type = TimeoutType.DOWNLOAD)
    @GET
    @Streaming
    public suspend fun fetchContentInfo(
        @Url contentId: String,
    ): ResponseBody

    @Timeout(type = TimeoutType.DOWNLOAD)
    @GET
    @Streaming
    public suspend fun fetchContentStatus(
        @Url contentId: String,
    ): ResponseBody
}
