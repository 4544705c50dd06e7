/*
 * Translates player callbacks into start and end tracking calls on the playback service and keeps
 * the service's tracking state in step. That shared state, service.playbackState, holds an error
 * flag, a transition flag and lastPositionBeforePlay. A non-null position there means a start is
 * still owed on the next play. Callbacks update the state by assigning new copies.
 */
package com.jaldavan.aquavast.feature.content

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.Companion.currentPlaybackRequest
import androidx.media3.common.MediaItem

internal class PlayerEventListener(
    private val service: ContentPlaybackService,
    private val player: ContentPlaybackService.MonthBuilder,
) : Player.Listener {

    override fun onPlayerError(error: PlaybackException) {
        // The error flag limits this to one end emission per error run; the flag is cleared when
        // the player reaches the ready state.
        if (player.playWhenReady && !service.playbackState.isError) {
            ContentPlaybackService.emitEnd(service, player, isPlaybackEvent = false)
            service.playbackState = service.playbackState.copy(isError = true)
        }
        // Storing the position lets the next switch to playing emit a start from it.
        service.playbackState = service.playbackState.copy(lastPositionBeforePlay = player.currentPosition)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        val currentRequest = player.currentPlaybackRequest()
        if (currentRequest == null || currentRequest.isStreamingContent) return

        val currentPlayTime = newPosition.positionMs
        // Only positions at least two below the duration count. For example, with duration 10000, 9998 is
        // handled and 9999 is skipped.
        val playbackInfo = player.duration - 1L
        if (currentPlayTime < playbackInfo) {
            if (player.isPlaying) {
                ContentPlaybackService.emitStart(service, player, isPlaybackEvent = currentPlayTime == 0L)
            } else {
                service.playbackState = service.playbackState.copy(lastPositionBeforePlay = currentPlayTime)
            }
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // 3 is Player.STATE_READY, so a recovered player can emit an end for its next error.
        if (playbackState == 3) {
            service.playbackState = service.playbackState.copy(isError = false)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (service.playbackState.isTransitioning) return
        when {
            isPlaying -> {
                // A null position means the start was already emitted; a stored 0 marks the start
                // as a playback event from the beginning.
                service.playbackState.lastPositionBeforePlay?.let {
                    ContentPlaybackService.emitStart(service, player, isPlaybackEvent = it == 0L)
                }
                service.playbackState = service.playbackState.copy(lastPositionBeforePlay = null)
            }

            // The player still wants to play, has not ended (4 is Player.STATE_ENDED) and is not
            // suppressed, so this stop emits nothing.
            player.playWhenReady && player.playbackState != 4 && player.playbackSuppressionReason == 0 -> {
            }

            else -> {
                // The end counts as a playback event once the position has reached or passed the duration.
                ContentPlaybackService.emitEnd(service, player, isPlaybackEvent = player.currentPosition >= player.duration)
                service.playbackState = service.playbackState.copy(lastPositionBeforePlay = player.currentPosition)
            }
        }
    }

    override fun onMediaItemTransition(item: MediaItem?, reason: Int) {
        // A new item replaces the whole tracking state with a fresh one built from the current
        // position and two false values.
        service.playbackState = ContentPlaybackService.ContentPlaybackTrackingState(player.currentPosition, false, false)
    }
}
