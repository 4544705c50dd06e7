/*
 * Supplies widget content, per-character calendar and date assets, and remote images as bitmaps.
 * Each of the three interface methods passes the repository itself, with its APIs, time source,
 * locale resolver and preferences, to a separate loader helper. The list and detail loads switch
 * to the IO dispatcher first, while the item load runs on the caller's context. Images go through
 * the app-wide image loader, are sized on request, and come back as software bitmaps, or their
 * failure is rethrown.
 */
package app.calendar5

import android.graphics.Bitmap
import android.util.Size
import app.api.ContentsApi
import app.api.WidgetsApi
import android.content.Context
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import app.widget2.CalendarWidgetAsset
import app.widget2.ContentWidgetItem
import app.widget2.ContentWidgetItemList
import app.widget2.DateWidgetAsset
import coil3.SingletonImageLoader
import coil3.request.ErrorResult
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import environment.AndroidLocaleResolver
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import timber.log.Timber

class WidgetContentsRepository(
    private val context: Context,
    val widgetsApi: WidgetsApi,
    val contentsApi: ContentsApi,
    val dateTimeProvider: TimeSource,
    val userSettings: AndroidLocaleResolver,
    val aquavastPreferencesDataStore: AppRepository,
    val ioDispatcher: CoroutineDispatcher,
) : ResourceSource {

    companion object {
        @JvmField
        val SMALL_SIZE = Size(329, 165)

        @JvmField
        val LARGE_SIZE = Size(329, 345)
    }

    // MARK: - data class

    data class GetContentsResult(
        val items: List<ContentWidgetItem>,
        val serverTimesMilliSec: Long,
    )

    // MARK: - Public Methods

    override suspend fun fetchItem(): ContentWidgetItemList = ForecastLoadSuspend(this).invoke()

    /**
     * The count flag is forwarded unchanged to the helper, which runs on ioDispatcher.
     */
    override suspend fun fetchList(version: CharacterType, count: Boolean): CalendarWidgetAsset =
        withContext(ioDispatcher) { LoadBitmapBlock(this@WidgetContentsRepository, version, count).invoke() }

    override suspend fun fetchDetails(
        id: CharacterType,
    ): DateWidgetAsset = withContext(ioDispatcher) { bitmapFetchCoroutine(this@WidgetContentsRepository, id) }

    // MARK: - For Widget Specific Logic

    suspend fun fetchWidgetImage(
        urlString: String,
        size: Size?,
    ): Bitmap {
        // This is the process-wide loader, so its caches are shared across calls.
        val imageLoader = SingletonImageLoader.get(context)

        // Hardware bitmaps cannot be read pixel by pixel or drawn into a software canvas, so the
        // request below asks for a software bitmap.
        val imageRequest = ImageRequest.Builder(context)
            .apply {
                data(urlString)
                // A null size keeps the loader's default sizing; otherwise, for example,
                // SMALL_SIZE asks for a 329 by 165 image.
                size?.let {
                    this.size(it.width, it.height)
                }
                // request a software bitmap
                allowHardware(false)
            }
            .build()

        // On failure the error is logged at debug level and rethrown, so callers get an exception
        // rather than a placeholder.
        return when (val result = imageLoader.execute(imageRequest)) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> result.throwable.also { Timber.d(it) }.let { throw it }
        }
    }
}
