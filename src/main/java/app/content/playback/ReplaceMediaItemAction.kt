/*
 * Rebuilds media items from the stored PlaybackRequest and passes them, with the index from P(),
 * to m0 on the controller. This happens only when the player's current request has the same
 * contentId and contentUrl.
 */
package app.content.playback

import android.content.Context
import com.jaldavan.aquavast.feature.content.ContentPlaybackService

class ReplaceMediaItemAction(
    private val player: I3.r_2,
    private val mediaItemFactory: ContentPlaybackService.PlaybackRequest,
    private val context: Context
) {
    suspend operator fun invoke() {
        val player1 = player
        val request = ContentPlaybackService.currentPlaybackRequest(player1)
        val attribs = request?.contentId
        val currentMediaId = mediaItemFactory.contentId

        // Differing ids end the call before the player is touched.
        if (attribs != currentMediaId) return

        if (request!!.contentUrl != mediaItemFactory.contentUrl) return

        val currentMediaIndex = player1.P()
        val mediaItems = mediaItemFactory.toMediaItem(context)

        player1.m0()

        val mediaController = player1.c
        // When J() returns false, m0 is skipped and only the "not connected" message is passed to
        // y2.s_2.h.
        if (!mediaController.J()) {
            y2.s_2.h(
                "MediaController",
                "The controller is not connected. Ignoring replaceMediaItem()."
            )
        } else {
            mediaController.m0(currentMediaIndex, mediaItems)
        }
    }
}
