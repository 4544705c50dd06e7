package com.jaldavan.aquavast.feature.content

import androidx.media3.common.PlaybackException
import v2.E_2
import androidx.media3.common.MediaItem

internal class PlayerEventListener(
    private val service: ContentPlaybackService,
    private val player: ContentPlaybackService.ServicePlayer,
) : E_2.c_2 {

    override fun E(error: PlaybackException) {
        // The pause happens only once per error, because isHandled stays true until playback state
        // 3 clears it.
        if (player.q() && !service.state.isHandled) {
            service.pausePlayback(player, isReset = false)
            service.state = service.state.copy(isHandled = true)
        }
        // The position is saved on every error, handled or not.
        service.state = service.state.copy(position = player.f0())
    }

    override fun i(
        reason: Int,
        oldPosition: E_2.d_2,
        newPosition: E_2.d_2,
    ) {
        val currentRequest = ContentPlaybackService.currentRequest(player)
        // Position jumps are ignored when there is no request or it is already consumed.
        if (currentRequest == null || currentRequest.isConsumed) return

        val currentPlayTime = newPosition.f
        // Only positions at least two below k() count. For example, with k() = 10000, 9998 is
        // handled and 9999 is skipped.
        val playbackInfo = player.k() - 1L
        if (currentPlayTime < playbackInfo) {
            if (player.M()) {
                service.restartPlayback(player, isReset = currentPlayTime == 0L)
            } else {
                service.state = service.state.copy(position = currentPlayTime)
            }
        }
    }

    override fun v(playbackState: Int) {
        if (playbackState == 3) {
            service.state = service.state.copy(isHandled = false)
        }
    }

    override fun v0(isPlaying: Boolean) {
        // Play state changes are ignored while busy.
        if (service.state.isBusy) return
        when {
            isPlaying -> {
                service.state.position?.let {
                    service.restartPlayback(player, isReset = it == 0L)
                }
                // The saved position is cleared so it is applied only once.
                service.state = service.state.copy(position = null)
            }

            // Here playback is neither paused nor saved.
            player.q() && player.g() != 4 && player.T() == 0 -> {
            }

            else -> {
                // isReset is true once f0() has reached or passed k().
                service.pausePlayback(player, isReset = player.f0() >= player.k())
                service.state = service.state.copy(position = player.f0())
            }
        }
    }

    override fun x(reason: Int, item: MediaItem?) {
        // Any item transition resets both flags and keeps only the current position.
        service.state = ContentPlaybackService.PlaybackState(player.f0(), false, false)
    }
}
