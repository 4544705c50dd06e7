/*
 * Keeps the player and the isPlayingState flag in step with whether playback is wanted, which is
 * the case when the overlay is visible or isPlaying is set.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.content.playback.MoviePlayerState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that synchronizes player state with UI state.
 */
class PlaybackStateSyncCoroutine(
    private val state: ContentDetailPageUiModel.PlayableContentUiModel,
    private val isPlaying: Boolean,
    private val player: MoviePlayerState?,
    private val isPlayingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shouldPlay = state.isOverlayVisible() || isPlaying
        val p = player
        // play() is called only if the player already reports PLAYING. Pausing happens only while
        // the flag is true, and the flag is cleared even with no player.
        if (shouldPlay && p != null && p.playbackState() == MoviePlayerState.PipPlaybackAction.PLAYING) {
            p.controller.play()
            isPlayingState.value = true
        } else if (!shouldPlay && isPlayingState.value) {
            if (p != null) {
                p.controller.pause()
            }
            isPlayingState.value = false
        }
    }
}
