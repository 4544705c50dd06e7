package app.playback

import kotlinx.coroutines.guava.await
import kotlinx.coroutines.CoroutineScope
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.Companion.currentPlaybackRequest

suspend fun clearMediaItems(holder: PlaybackRequest) {
    val controllerFuture = ContentPlaybackService.buildMediaController(holder.session)
    val controller = controllerFuture.await()
    // Items are cleared only when a playback state exists and the session grants
    // COMMAND_CHANGE_MEDIA_ITEMS.
    if (controller.currentPlaybackRequest() != null &&
        controller.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS)
    ) {
        controller.clearMediaItems()
    }
    // Releases the controller built for this call, whether or not anything was cleared.
    MediaController.releaseFuture(controllerFuture)
}

/**
 * Clears the service session's media items (see [clearMediaItems]); run as a block of
 * withContext on the request's dispatcher or called directly.
 */
class ClearMediaItemsCoroutine(private val request: PlaybackRequest) : suspend (CoroutineScope) -> Unit {
    suspend fun run() = clearMediaItems(request)

    override suspend fun invoke(scope: CoroutineScope) = run()
}
