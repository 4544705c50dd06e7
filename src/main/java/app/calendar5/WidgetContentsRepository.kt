package app.calendar5

import android.graphics.Bitmap
import android.util.Size
import app.api.ContentsApi
import app.api.WidgetsApi
import app.di.AquavastBaseApplication
import app.imageloader.applyUrl
import app.nintendo.model.CharacterType
import app.repository.AppRepository
import app.widget2.ContentWidgetItem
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
    private val context: AquavastBaseApplication,
    private val widgetsApi: WidgetsApi,
    private val contentsApi: ContentsApi,
    private val dateTimeProvider: TimeSource,
    private val userSettings: AndroidLocaleResolver,
    private val aquavastPreferencesDataStore: AppRepository,
    private val ioDispatcher: CoroutineDispatcher,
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

    override suspend fun fetchItem(): GetContentsResult? = coroutineScope {
        /**
         * Failures become null via getOrNull. Unlike the other fetches, this one runs in the
         * caller's context without switching to ioDispatcher.
         */
        catchAsResult {
            widgetsApi.widget()
                .bind()
                .let {
                    GetContentsResult(
                        it.items.map { response: ContentWidgetItemResponse -> ContentWidgetItemMapper.map(response) },
                        it.serverTimesMilliSec
                    )
                }
        }.getOrNull()
    }

    override suspend fun fetchList(version: CharacterType, count: Boolean): Any? =
        withContext(ioDispatcher) {
            // Null covers both a failed call and a response missing payload or contents.
            catchAsResult {
                contentsApi.contents(
                    version = version,
                    isReview = count,
                )
                    .bind()
                    ?.payload?.contents?.map { ContentMapper.map(it) }
            }.getOrNull()
        }

    override suspend fun fetchDetails(
        id: CharacterType,
    ): Any? = withContext(ioDispatcher) {
        catchAsResult {
            // Also null when the payload carries no content.
            contentsApi.contentsById(id)
                .bind()
                ?.payload?.content?.let { ContentMapper.map(it) }
        }.getOrNull()
    }

    // MARK: - For Widget Specific Logic

    suspend fun fetchWidgetImage(
        urlString: String,
        size: Size?,
    ): Bitmap {
        val imageLoader = SingletonImageLoader.get(context)

        val imageRequest = ImageRequest.Builder(context)
            .apply {
                data(urlString)
                // With a null size the request keeps the loader's default sizing.
                size?.let {
                    this.size(it.width, it.height)
                }
                applyUrl(urlString)
                // request a software bitmap
                allowHardware(false)
            }
            .build()

        // Errors are logged and rethrown, so this never returns a placeholder bitmap. Callers must
        // handle the exception.
        return when (val result = imageLoader.execute(imageRequest)) {
            is SuccessResult -> result.image.toBitmap()
            is ErrorResult -> result.throwable.also { Timber.d(it) }.let { throw it }
        }
    }
}
