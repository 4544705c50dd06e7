/*
 * Draws the playback status banner inside a box of fixed size, as the body of an animated
 * visibility block. The banner's seek direction comes from the player UI model.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import app.content.playback.StatusBanner

/** Renders the playback status banner in a box of the given size. */
internal class ContentLayoutContent(
    val bottomInset: DpSize,
    val state: MoviePlayerScaffoldUiModel,
) {
    @Composable
    fun AnimatedVisibilityScope.invoke() {
        // Both width and height are fixed to bottomInset, so the banner is laid out within exactly
        // that area.
        Box(
            modifier = Modifier.size(bottomInset),
        ) {
            StatusBanner(seekDirection = state.seekDirection)
        }
    }
}
