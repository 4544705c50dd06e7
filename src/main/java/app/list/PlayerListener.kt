/*
 * Mirrors player events into Compose state. Reaching the ended state sets playing to true, and
 * starting playback sets visibleState to true. Stopping copies the player's current position into
 * position.
 */
package app.list

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.media3.common.Player
import app.home.ui.MoviePanelPlayerState

internal class PlayerListener(
    val viewModel: MoviePanelPlayerState,
    val visibleState: MutableState<Boolean>,
    val position: MutableLongState,
    val playing: MutableState<Boolean>,
) : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        // 4 is Player.STATE_ENDED in Media3.
        if (state == 4) {
            playing.value = true
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            visibleState.value = true
            return
        }
        val current = viewModel.player.player.currentPosition
        position.longValue = current
    }
}
