/*
 * Draws the viewer top bar for the next-episode case. It passes the content id and two remembered
 * callable references, one for going to the next episode and one that toggles the overlay.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.analytics.ContentTracker
import app.content.playback.NextContentType
import app.content.playback.ViewerTopBar

@Composable
fun NextEpisodeButtonContent(
    contentId: String,
    tracker: ContentTracker,
    buttonVisibilityState: MutableState<*>,
    onNextEpisodeClick: () -> Unit,
    onOverlayToggle: (Boolean) -> Unit,
    controlsVisibilityTimeState: MutableLongState
) {
    ViewerTopBar(
        NextContentType.NEXT_EPISODE,
        null,
        contentId,
        remember(tracker, buttonVisibilityState, onNextEpisodeClick) {
            // Rebuilt only when the tracker, the visibility state or the click callback changes.
            MagazineGoNextEpisodeRef(onNextEpisodeClick, tracker, buttonVisibilityState)
        },
        remember(buttonVisibilityState, onOverlayToggle) {
            MagazineToggleOverlayRef(onOverlayToggle, controlsVisibilityTimeState, buttonVisibilityState)
        }
    )
}
