/*
 * Draws a centred row of control buttons as a composable that receives an AnimatedVisibilityScope
 * it does not use. The flags object decides whether an overlay indicator is drawn beneath the row
 * and which of five buttons appear, each tied to its own click callback. Shown buttons keep a
 * fixed order (skip back, play/pause, skip forward, more, close) and sit 48 dp apart in a 64 dp
 * tall row.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.content.playback.NavigationButton
import app.ui.components.OverlayIndicator

public class ContentDetailControlsLambda(
    private val state: ContentDetailUiModelFlags,
    private val onSkipBackClick: () -> Unit,

    private val onPlayPauseClick: () -> Unit,
    private val onSkipForwardClick: () -> Unit,
    private val onMoreClick: () -> Unit,

    private val onCloseClick: () -> Unit,
) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            // Every flag comes from the object passed at construction, so showing different
            // buttons needs a new instance or a changed flags object.
            val g2 = state
            if (g2.showOverlayIndicator) {
                OverlayIndicator()
            }
            // Only the buttons enabled by the flags are shown.
            Row(
                modifier = Modifier.height(64.dp),
                horizontalArrangement = Arrangement.spacedBy(48.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                if (g2.showSkipBack) {
                    NavigationButton(2131231493, onSkipBackClick)
                }
                if (g2.showPlayPause) {
                    NavigationButton(2131231481, onPlayPauseClick)
                }
                if (g2.showSkipForward) {
                    NavigationButton(2131231479, onSkipForwardClick)
                }
                if (g2.showMore) {
                    NavigationButton(2131231492, onMoreClick)
                }
                if (g2.showClose) {
                    NavigationButton(2131231462, onCloseClick)
                }
            }
        }
    }
}
