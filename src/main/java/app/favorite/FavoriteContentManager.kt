/*
 * Turns favorite changes into UI events and applies them through the content repository.
 * Collectors of stateFlow get the events emitted here, merged with favorite updates from the
 * repository's settings flow. updateFavorite turns a first favorite made before onboarding into an
 * about-dialog event; otherwise it updates the repository and runs the matching callback.
 * setFavorite wraps it to emit the new value on success and the reversed value on error.
 */
package app.favorite

import app.calendar5.ContentsRepository
import app.calendar5.FavoriteState
import app.calendar5.PushTokenApi
import java.io.Serializable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

class FavoriteContentManager(
    private val contentRepository: ContentsRepository,
    private val featureOnboardingStateRepository: PushTokenApi
) {
    /**
     * Dialog events carry the state to display, and content events carry the favorite value to
     * show.
     */
    sealed class FavoriteEvent {
        data class UpdateAboutDialogState(val state: PendingItemState) : FavoriteEvent()
        data class UpdateDeleteConfirmDialogState(val state: DeleteConfirmDialogState) : FavoriteEvent()
        data class UpdateFavoriteContent(val contentId: String, val isFavorite: Boolean) : FavoriteEvent()
        data class SuccessFavoriteUpdateRequestForJsBridge(val contentId: String, val isFavorite: Boolean, val requestId: String) : FavoriteEvent()
    }

    /**
     * With no replay or buffer, emit waits for current collectors, and events emitted while
     * nothing collects stateFlow are lost.
     */
    private val eventFlow = MutableSharedFlow<FavoriteEvent>()

    /**
     * Only FavoriteState.Favorite settings entries pass, each mapped to an UpdateFavoriteContent
     * with the same id and value.
     */
    val stateFlow = merge(
        eventFlow,
        contentRepository.getSettingsFlow()
            .filterIsInstance<FavoriteState.Favorite>()
            .map { event ->
                FavoriteEvent.UpdateFavoriteContent(contentId = event.contentId, isFavorite = event.isFavorite)
            }
    )

    private val activeJobs = mutableMapOf<String, Job>()

    fun cancelAllJobs() {
        activeJobs.values.forEach { it.cancel() }
        activeJobs.clear()
    }

    /**
     * runCatching turns any exception from the repository into null.
     */
    suspend fun loadContent(contentId: String): Serializable? {
        return runCatching {
            contentRepository.setDownloaded(contentId, false).content.isFavorite
        }.getOrNull()
    }

    /**
     * Example: a failed request to set true emits false; a null result emits nothing, since no
     * onFailure is passed.
     */
    suspend fun setFavorite(contentId: String, isFavorite: Boolean) {
        updateFavorite(
            contentId = contentId,
            isFavorite = isFavorite,
            onSuccess = {
                eventFlow.emit(
                    FavoriteEvent.UpdateFavoriteContent(
                        contentId = contentId,
                        isFavorite = isFavorite
                    )
                )
            },
            onError = {
                eventFlow.emit(
                    FavoriteEvent.UpdateFavoriteContent(
                        contentId = contentId,
                        isFavorite = !isFavorite
                    )
                )
            }
        )
    }

    suspend fun hideDeleteConfirmDialog() {
        eventFlow.emit(FavoriteEvent.UpdateDeleteConfirmDialogState(DeleteConfirmDialogState.Hide))
    }

    suspend fun showAboutDialogIfNeeded() {
        featureOnboardingStateRepository.markFavoriteOnboardingShown()
        eventFlow.emit(FavoriteEvent.UpdateAboutDialogState(PendingItemState.Hide))
    }

    suspend fun updateFavorite(
        contentId: String,
        isFavorite: Boolean,
        requestId: String? = null,
        onSuccess: (suspend () -> Unit)? = null,
        onFailure: (suspend () -> Unit)? = null,
        onError: (suspend (Throwable) -> Unit)? = null
    ) {
        // Example: isFavorite true with onboarding not shown emits Show(contentId, requestId) and
        // returns without touching the repository; isFavorite false always goes on.
        val isFavoriteOnboardingShown = featureOnboardingStateRepository.isFavoriteOnboardingShown()

        // The first favorite goes through the about dialog instead of being applied directly
        if (isFavorite && !isFavoriteOnboardingShown) {
            eventFlow.emit(FavoriteEvent.UpdateAboutDialogState(state = PendingItemState.Show(contentId, requestId = requestId)))
            return
        }

        // The async result is awaited at once, so this call returns only after the chosen callback
        // has finished.
        coroutineScope {
            val deferred = async {
                try {
                    val result = contentRepository.updateDownloadState(contentId, isFavorite)

                    if (result != null) {
                        onSuccess?.invoke()
                    } else {
                        onFailure?.invoke()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    onError?.invoke(e)
                }
            }
            deferred.await()
        }
    }
}
