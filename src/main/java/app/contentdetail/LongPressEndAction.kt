/*
 * Restores playback speed 1.0 when a long press ends, and does nothing if there is no player.
 */
package app.contentdetail

import app.content.playback.MoviePlayerState

class LongPressEndAction(private val moviePlayer: MoviePlayerState?) : Function0<Unit> {
    override fun invoke() {
        moviePlayer?.let { p ->
            p.setPlaybackSpeed(1.0f)
        }
    }
}
