package app.playback

import A6.m
import androidx.media3.session.MediaController
import com.jaldavan.aquavast.feature.content.ContentPlaybackService

suspend fun readPlaybackState(request: PlaybackRequest): ContentPlaybackService.PlaybackState? {
    val controllerFuture = ContentPlaybackService.createControllerFuture(request.session)
    val player = controllerFuture.m()
    // Read before releasing the future, because the state comes from the controller that release
    // disconnects.
    val playbackState = ContentPlaybackService.toPlaybackRequest(player)
    MediaController.releaseFuture(controllerFuture)
    return playbackState
}
