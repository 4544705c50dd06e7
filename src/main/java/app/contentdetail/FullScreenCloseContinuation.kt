/*
 * Stops playback and dismisses the screen when a playable item is still waiting to start its movie
 * while the screen is visible.
 */
package app.contentdetail

import androidx.compose.runtime.MutableState
import app.content.playback.MoviePlayerState

object FullScreenCloseContinuation {
    private fun closeOnMovieStart(
        state: ContentUiModel.PlayableContentUiModel,
        onDismiss: () -> Unit,
        visibleState: MutableState<Boolean>,
        controller: MoviePlayerState?,
    ) {
        val vodScreen: ContentUiModel.PlayableContentUiModel.VodScreenUiModel? = state as? ContentUiModel.PlayableContentUiModel.VodScreenUiModel
        val streamingScreen: ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel? = state as? ContentUiModel.PlayableContentUiModel.StreamingScreenUiModel
        // && binds tighter than ||, so visibility is checked in each branch. For example, a VOD
        // screen with isMovieStartPending true but visibleState false matches neither branch, and
        // nothing happens.
        if (vodScreen != null && vodScreen.isMovieStartPending && visibleState.value == true || streamingScreen != null && streamingScreen.needStartMovieByTransitionFromSlateRatingScreen && visibleState.value == true) {
            // A null controller or player skips the stop, but onDismiss still runs.
            controller?.player?.stop()
            onDismiss.invoke()
        }
    }
}
