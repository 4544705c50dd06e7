/*
 * Answers playback questions about a content item by connecting a media controller to the playback
 * service. One call reports once whether the service is muted for the requested content. The other
 * streams whether that content's playback has ended. Each call builds its own controller and
 * releases it when it is done.
 */
package com.jaldavan.aquavast.feature.content

import androidx.media3.common.Player
import androidx.media3.session.MediaController
import android.app.Application
import app.content.route.ContentUseCase
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.Companion.currentPlaybackRequest
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.guava.await

internal class ContentPlaybackSource(
    val source: Application,
) : ContentUseCase {

    /**
     * Returns null when the controller lacks the volume command or the service's current request
     * is for different content; otherwise it returns true or false for muted.
     */
    override suspend fun invoke(input: ContentPlaybackRequest): Any? {
        var isServicePlayerMuted: Boolean? = null
        val playerFuture = ContentPlaybackService.buildMediaController(source)
        val player = playerFuture.await()
        val playableData = input
        if (player.isCommandAvailable(Player.COMMAND_GET_VOLUME)) {
            val currentRequest = player.currentPlaybackRequest()
            if (currentRequest?.contentId == playableData.contentId) {
                val value = when (player.isConnected) {
                    true -> player.volume
                    else -> 1f
                }
                // Only a value of exactly 0 counts as muted. When not connected the value is 1, so
                // it is not muted.
                isServicePlayerMuted = when (value) {
                    0f -> true
                    else -> false
                }
            }
        }
        MediaController.releaseFuture(playerFuture)
        return isServicePlayerMuted
    }

    /**
     * The flow emits the current answer at once, then re-evaluates after every batch of player
     * events, and distinctUntilChanged lets only changes reach collectors.
     */
    override fun isStreamingEnded(contentId: String): Flow<Boolean> = callbackFlow {
        val playerFuture = ContentPlaybackService.buildMediaController(source)
        val player = playerFuture.await()
        // ended only while the service's current request is this content and its player has
        // reached the end of the stream.
        fun streamingEnded() = player.playbackState == Player.STATE_ENDED &&
            player.currentPlaybackRequest()?.contentId == contentId
        val listener = object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                trySend(streamingEnded())
            }
        }
        trySend(streamingEnded())
        player.addListener(listener)
        // This runs when the collector cancels, detaching the listener and releasing the
        // controller so the service connection is not left open.
        awaitClose {
            player.removeListener(listener)
            MediaController.releaseFuture(playerFuture)
        }
    }.distinctUntilChanged()
}
