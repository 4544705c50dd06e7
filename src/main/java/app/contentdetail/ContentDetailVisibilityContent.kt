/*
 * Draws the playback placeholder, padded by the given start and top values plus 12dp horizontally.
 * It skips drawing only for a full-screen layout that has no top padding.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.content.playback.PlaceholderContent

class ContentDetailVisibilityContent(
    private val statusBar: MoviePlayerScaffoldUiModel,
    private val topPadding: Dp,
    private val startPadding: Dp,
) {
    @Composable
    operator fun invoke(visibilityScope: AnimatedVisibilityScope) {
        // For example, a full-screen layout with a 24dp top padding still draws the placeholder.
        // Only the combination of full screen and zero padding returns early.
        if (statusBar.isFullScreenLayout && topPadding == 0.dp) return
        PlaceholderContent(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .padding(
                    start = startPadding,
                    top = topPadding,
                )
        )
    }
}
