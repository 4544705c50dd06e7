/*
 * Error slot for a subcomposed async image. Unless the composer may skip (flag bits 0x81 equal
 * 0x80), it draws the placeholder for the given size and ignores the error itself.
 */
package app.list

import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

class ImagePlaceholderContent(val size: Float) :
    Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Error, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        it: AsyncImagePainter.State.Error,
        composer: Composer,
        flags: Int,
    ) {
        if ((flags and 0x81) == 0x80 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            drawPlaceholder(size, composer, 0)
        }
    }
}
