/*
 * Implements ImageSaver by running the gallery-saving step on the injected dispatcher. That step
 * reads this saver's context and time source.
 */
package app.calendar5

import android.content.Context
import environment.TimeSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MediaStoreImageSaver(
    val dispatcher: CoroutineDispatcher,
    val context: Context,
    val dateTimeProvider: TimeSource,
) : ImageSaver {

    override suspend fun saveImage(dataUri: String, mimeType: String) {
        withContext(dispatcher) {
            SaveDataUriToGalleryCoroutine(dataUri, this@MediaStoreImageSaver, mimeType).run()
        }
    }
}
