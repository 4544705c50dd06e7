/*
 * Decides whether to move on to the next content item, based on the player and the page's UI
 * model. A ready player with no movie controller showing advances at once with true and then seeks
 * to the end. A muted clip that is playing with no overlay advances with false after three
 * seconds. Without a player nothing happens.
 */
package app.contentdetail

import app.content.playback.MoviePlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Coroutine that implements auto-advance to the next content item.
 */
class AutoAdvanceCoroutine(
    private val player: MoviePlayerState?,
    private val contentState: ContentDetailPageUiModel.PlayableContentUiModel,
    private val onAutoNext: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val p = player
        if (p != null) {
            val playerReady = p.isReady()
            if (playerReady && !contentState.isMovieControllerShown()) {
                onAutoNext(true)
                p.seekToRatio(1.0f)
            } else {
                if (contentState.isMuteOn()
                    && p.playbackState() == MoviePlayerState.PipPlaybackAction.PLAYING
                    && !contentState.isOverlayVisible()
                ) {
                    // delay can be cancelled, so cancelling this coroutine during the three
                    // seconds skips onAutoNext(false).
                    delay(3.seconds)
                    onAutoNext(false)
                }
            }
        }
    }
}
