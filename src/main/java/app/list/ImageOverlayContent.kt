/*
 * Draws the loaded painter filling its bounds and cropped to the given width-to-height ratio, with
 * no content description. It skips when the low flag bits equal 2 and the composer is skipping.
 */
package app.list

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter

class ImageOverlayContent(
    val size: Float,
    val painterState: AsyncImagePainter.State.Success,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // With false, aspectRatio tries width constraints first, so a size of 1.5 in a
        // 300-pixel-wide slot gives a 200-pixel-tall image.
        val modifier = Modifier.fillMaxSize(1.0f).aspectRatio(size, false)
        val contentScale = ContentScale.Crop
        Image(painterState.painter, null, modifier, null, contentScale, 0.0f, null, composer, 24624, 104)
    }
}
