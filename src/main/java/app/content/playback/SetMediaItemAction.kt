/*
 * Loads the stored PlaybackRequest into the player only while mediaId still equals the contentUrl
 * held in uiState; a stale call does nothing. It first clears isActivityRecreated and passes a new
 * MoviePlayerListener to e0 on the holder's controller. Only after that does it stop if the
 * player's current request already has this URL. Otherwise it applies the shuffle flag through G,
 * builds the items and hands them to q0 when J() is true.
 */
package app.content.playback

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jaldavan.aquavast.feature.content.ContentPlaybackService

class SetMediaItemAction(
    private val mediaId: String,
    private val playerHolder: MoviePlayerState,
    private val player: I3.r_2,
    private val mediaItemFactory: ContentPlaybackService.PlaybackRequest,
    private val context: Context,
    private val uiState: MutableState<LifecycleRelatedMoviePlayerState>,
    private val shuffleMode: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        val currentMediaId = uiState.value.contentUrl

        if (mediaId != currentMediaId) {
            return
        }

        uiState.value = uiState.value.copy(
            isActivityRecreated = false
        )

        val listener = MoviePlayerListener(playerHolder)
        val holderController = playerHolder.controller
        holderController.e0(listener)
        val request = ContentPlaybackService.currentPlaybackRequest(player)
        if (request?.contentUrl == mediaId) {
            return
        }
        player.G(
            shuffleMode.value
        )

        val mediaItems = mediaItemFactory.toMediaItem(context)

        player.m0()
        u1.e_2.f(mediaItems, "mediaItems must not be null")

        val controller = player.c
        if (!controller.J()) {
            y2.s_2.h(
                "MediaController",
                "The controller is not connected. Ignoring setMediaItem()."
            )
        } else {
            controller.q0(mediaItems)
        }
        // E(2) and b() run after the item step, whether or not q0 was reached.
        if (holderController.E(2)) {
            holderController.b()
        }
    }
}
