/*
 * Draws a full-width decorative block filled with a linear gradient running through pipBackground,
 * ratingTint and muteTint, for use inside an animated visibility block. Only
 * state.isFullScreenLayout is read from the model.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

class AnimatedStillImageContent(val state: MoviePlayerScaffoldUiModel) {
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope
    ) {
        // Height follows the layout mode: 150dp in full-screen layout and 200dp otherwise, and the
        // gradient spans the block's whole bounds.
        Box(
            Modifier
                .fillMaxWidth()
                .height(if (state.isFullScreenLayout) 150.dp else 200.dp)
                .background(
                    Brush.linearGradient(
                        listOf(
                            pipBackground,
                            ratingTint,
                            muteTint
                        )
                    )
                )
        )
    }
}
