/*
 * Draws the painter as an image with no content description across the full available width. With
 * matchHeightConstraintsFirst, aspectRatio tries to fit the ratio to the height constraints before
 * the width ones.
 */
package app.contentdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Renders the content image at the given aspect ratio.
 */
@Composable
fun ContentSectionComposable(
    ratio: Float,
    painter: Painter,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().aspectRatio(ratio, matchHeightConstraintsFirst = true),
    )
}
