/*
 * Reads the service session's current playback request through a short-lived media controller; the
 * result may be null.
 */
package app.playback

import kotlinx.coroutines.guava.await
import androidx.media3.session.MediaController
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.Companion.currentPlaybackRequest

suspend fun readPlaybackState(request: PlaybackRequest): ContentPlaybackService.ContentPlaybackRequest? {
    val controllerFuture = ContentPlaybackService.buildMediaController(request.session)
    val player = controllerFuture.await()
    val playbackState = player.currentPlaybackRequest()
    // The release comes after the read because the value is taken from the connected controller.
    MediaController.releaseFuture(controllerFuture)
    return playbackState
}
