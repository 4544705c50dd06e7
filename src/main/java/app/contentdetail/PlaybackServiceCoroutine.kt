/*
 * Coroutine body that clears the player's media items when the playback service still has a
 * running session but the UI model reports playback as inactive.
 */
package app.contentdetail

import app.playback.ClearMediaItemsCoroutine
import app.playback.PlaybackServiceController
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class PlaybackServiceCoroutine(private val intent: PlaybackServiceController, private val
uiModel: ContentUiModel,
private  val viewModel: ContentDetailViewModel): suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        if (ContentPlaybackService.Companion.getRunningSession(intent) != null && !uiModel.isPlaybackActive()) {
            val player = viewModel.player
            // Clearing runs on the player's own dispatcher, not in the caller's context.
            withContext(player.dispatcher, ClearMediaItemsCoroutine(player))
        }
    }
}
