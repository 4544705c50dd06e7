package app.playback

import A6.m
import N0.x_2
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import app.di.AquavastBaseApplication

suspend fun clearMediaItems(holder: x_2) {
    // Throws ClassCastException if holder.b is not an AquavastBaseApplication.
    val controllerFuture = ContentPlaybackService.createControllerFuture(holder.b as AquavastBaseApplication)
    val controller = controllerFuture.m()
    // Items are cleared only when a playback state exists and the session grants
    // COMMAND_CHANGE_MEDIA_ITEMS.
    if (ContentPlaybackService.toPlaybackRequest(controller) != null &&
        controller.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS)
    ) {
        controller.clearMediaItems()
    }
    // Releases the controller built for this call, whether or not anything was cleared.
    MediaController.releaseFuture(controllerFuture)
}
