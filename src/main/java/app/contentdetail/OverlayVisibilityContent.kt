/*
 * When invoked inside an animated-visibility block, draws the image from the given PageImageLoader
 * at a fixed size of 100 by 100 dp.
 */
package app.contentdetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import app.imageloader.PageImageLoader
import app.ui.components.ImageComposables

class OverlayVisibilityContent(private val overlayState: PageImageLoader) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        val imageSize = DpSize(100.dp, 100.dp)
        ImageComposables.showImageRequest(overlayState, imageSize)
    }
}
