/*
 * Keeps the daily animation files under filesDirProvider's directory in step with a metadata list
 * and builds one Asset per entry. The three public methods are deleteStaleFiles, allFilesExist and
 * downloadAll. downloadFile sends failures to the crash reporter and does not rethrow them. As a
 * result, a failed download shows up later, when downloadAll finds the file missing and throws a
 * MessageException.
 */
package app.dorveren

import app.crashlytics.Crashlytics as CrashReporter
import app.cydato.Asset
import app.cydato.DorveRenMetadata
import app.error2.MessageException
import app.network.api.ContentRequestApi
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink

internal class AnimationRepository(
    private val filesDirProvider: FilesDirProvider,
    private val downloadService: ContentRequestApi,
    private val crashlytics: CrashReporter,
    private val scope: CoroutineDispatcher,
) : AnimationDownloader {

    /**
     * Deletes each direct child of daily_animation, including folders with their contents, whose
     * name matches no metadata id. For example, a child named abc stays only if some entry has id
     * abc. If the folder does not exist, listFiles returns null and nothing happens.
     */
    override fun deleteStaleFiles(dorveRenMetadata: List<DorveRenMetadata>) {
        File(filesDirProvider.filesDir2, "daily_animation").listFiles()?.forEach { file ->
            if (dorveRenMetadata.none { it.id == file.name }) {
                file.deleteRecursively()
            }
        }
    }

    /**
     * Returns true only if every asset path of every entry exists under the files directory. An
     * empty list, or entries with no asset paths, also give true.
     */
    override fun allFilesExist(dorveRenMetadata: List<DorveRenMetadata>): Boolean {
        return dorveRenMetadata.all { metadata ->
            metadata.assetFilePaths.all { File(filesDirProvider.filesDir2, it).exists() }
        }
    }

    /**
     * Works in two passes: first it starts every download and waits for all of them, then it
     * checks each entry on disk. Because the async blocks are children of coroutineScope, any
     * uncaught failure cancels the others and is rethrown here.
     */
    override suspend fun downloadAll(dorveRenMetadata: List<DorveRenMetadata>): List<Asset> {
        return coroutineScope {
            // at most four downloads run at the same time
            withContext(scope.limitedParallelism(4)) {
                File(filesDirProvider.filesDir2, "daily_animation").mkdirs()

                // Trigger all downloads first (so they can run in parallel)
                dorveRenMetadata.map { metadata ->
                    val thumbnailFile = File(filesDirProvider.filesDir2, metadata.thumbnailFilePath)
                    val maybeAnimation: File? =
                        metadata.animationFilePath?.let {
                            File(
                                filesDirProvider.filesDir2,
                                it
                            )
                        }
                    // Creates two deferreds per entry, so three entries give six. The animation
                    // deferred finishes with null and makes no request when animationFilePath is
                    // null.
                    listOf(
                        async { maybeAnimation?.let { downloadFile(metadata.animationUrl, it) } },
                        async { downloadFile(metadata.thumbnailUrl, thumbnailFile) }
                    )
                }.flatten().awaitAll()

                dorveRenMetadata.map { metadata ->
                    // then assume they're present and create the corresponding assets
                    val thumbnailFile = File(filesDirProvider.filesDir2, metadata.thumbnailFilePath)
                    val maybeAnimation: File? =
                        metadata.animationFilePath?.let {
                            File(
                                filesDirProvider.filesDir2,
                                it
                            )
                        }

                    // An entry with an animation path needs both files to become Asset.Animation.
                    // An entry without one needs only the thumbnail to become Asset.Image. Any
                    // other case gives null, which the elvis turns into a MessageException that
                    // fails the whole list.
                    return@map when {
                        maybeAnimation != null && thumbnailFile.exists() && maybeAnimation.exists() -> {
                            Asset.Animation(
                                metadata.id,
                                metadata.ip,
                                metadata.dorveRenYearMonthPosition,
                                metadata.dorveRenYearMonthDirection,
                                metadata.dateColor,
                                thumbnailFile.path,
                                metadata.dorveRenType,
                                maybeAnimation.path
                            )
                        }
                        maybeAnimation == null && thumbnailFile.exists() -> {
                            Asset.Image(
                                metadata.id,
                                metadata.ip,
                                metadata.dorveRenYearMonthPosition,
                                metadata.dorveRenYearMonthDirection,
                                metadata.dateColor,
                                thumbnailFile.path,
                                metadata.dorveRenType
                            )
                        }
                        else -> {
                            null
                        }
                    }
                    ?: throw MessageException("Cannot get: id=${metadata.id},thumbnail id=${metadata.thumbnailAssetId}, animation id=${metadata.animationAssetId}")
                }
            }
        }

    }

    /**
     * Returns without a request when the FileNameFilter listing of the target folder is non-empty.
     * Before that, mkdirs creates any nested folders in the path.
     */
    private suspend fun downloadFile(url: String, file: File) {
        val targetDir = file.parentFile!!
        targetDir.mkdirs()

        val matchingFile = targetDir.listFiles(FileNameFilter(file))
        // if there's any files that match the file name, assume they're valid.
        if (!matchingFile.isNullOrEmpty()) {
            return
        }
        try {
            // make sure the file you're writing to doesn't have something else there
            targetDir.listFiles(SameFileFilter(file))?.forEach { it.deleteRecursively() }

            val response = downloadService.fetchContentInfo(url)
            response.use {
                file.sink().buffer().use { bufferedSink ->
                    val bufferedSource = response.source()
                    // Reads up to 8192 bytes at a time and writes each full segment as soon as it
                    // fills, so memory use stays bounded. The remaining bytes are flushed when use
                    // closes the sink.
                    while (bufferedSource.read(bufferedSink.buffer, 8192L) != -1L) {
                        bufferedSink.emitCompleteSegments()
                    }
                }
            }
        } catch (e: CancellationException) {
            // This catch must come before the Exception catch, because CancellationException is
            // also an Exception and would otherwise be swallowed.
            throw e // cooperative cancellation
        } catch (e: Exception) {
            // Deletes any partial file so that the exists checks in downloadAll do not accept it.
            file.delete()
            crashlytics.recordException(e)
        }
    }
}
