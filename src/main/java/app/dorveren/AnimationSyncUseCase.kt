/*
 * Runs one sync as a WorkManager result: it loads animation metadata, narrows it to the current
 * skin unless random skins are on, clears files outside that list, then downloads the rest. Every
 * exception except cancellation becomes Result.failure.
 */
package app.dorveren

import androidx.work.ListenableWorker.Result
import app.calendar5.CalendarRepositoryApi
import app.calendar5.DataStoreApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class AnimationSyncUseCase(
    private val dorveRenRepository: CalendarRepositoryApi,
    private val ipSkinRepository: DataStoreApi,
    private val downloader: AnimationDownloader
) {
    suspend fun syncDailyAnimations(): Result {
        return try {
            val metadataList = dorveRenRepository.prepareAnimation()
            // first takes only the current settings value and stops collecting.
            val settings = ipSkinRepository.observeSettings().first()
            val targetMetadataList =
                if (!ipSkinRepository.isRandomSkinEnabled()) {
                    metadataList.filter { it.ip == settings }
                } else {
                    metadataList
                }
            // Cleanup uses the narrowed list, so files of other skins are removed before any
            // download starts.
            downloader.deleteStaleFiles(targetMetadataList)
            // Passes two entries per downloadAll call. A failing chunk skips the remaining ones
            // and yields Result.failure.
            targetMetadataList.chunked(2).forEach { metadata ->
                downloader.downloadAll(metadata)
            }
            Result.success()
        } catch (e: CancellationException) {
            // Rethrown so cancellation is not reported as failure.
            throw e
        } catch (e: Exception) {
            Result.failure()
        }

    }
}
