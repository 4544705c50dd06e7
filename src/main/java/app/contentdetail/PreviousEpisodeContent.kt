/*
 * Shows the viewer top bar in previous-episode mode. Back is wired to a tracked ClickAction and
 * the play toggle to a ToggleOverlayAction.
 */
package app.contentdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import app.analytics.ContentTracker

@Composable
fun PreviousEpisodeContent(
    episodeId: String,
    contentTracker: ContentTracker,
    uiModelState: State<ContentDetailPageUiModel>,
    onPreviousEpisode: () -> Unit,
    onPlayToggled: (Boolean) -> Unit,
    lastInteractionTimeMillisState: MutableLongState,
) {
    val onBack = remember(contentTracker, uiModelState, onPreviousEpisode) {
        ClickAction(onPreviousEpisode, contentTracker, uiModelState, 3)
    }
    // lastInteractionTimeMillisState is not a remember key, so a different state object passed
    // later is only used once uiModelState or onPlayToggled change.
    val onPlayToggledAction = remember(uiModelState, onPlayToggled) {
        ToggleOverlayAction.create(
            uiModelState,
            onPlayToggled,
            lastInteractionTimeMillisState,
        )
    }
    ViewerTopBar(
        type = NextContentType.PREVIOUS_EPISODE,
        title = null,
        episodeId = episodeId,
        onBack = onBack,
        onPlayToggled = onPlayToggledAction,
    )
}
