/*
 * Success slot for a subcomposed async image. It first folds in whether the loaded state changed
 * and skips when nothing did. Otherwise it wraps an ImageOverlayContent for that state in a
 * composable lambda and hands it to ThemedSection with the visible flag and elevation.
 */
package app.list

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

class ImageContent(
    val elevation: Float,
    val padding: Float,
    val visible: Boolean,
) : Function4<SubcomposeAsyncImageScope, AsyncImagePainter.State.Success, Composer, Int, Unit> {
    override fun invoke(
        scope: SubcomposeAsyncImageScope,
        it: AsyncImagePainter.State.Success,
        composer: Composer,
        flags: Int,
    ) {
        var flags = flags
        // When bits 0x30 give no answer for the state argument, it is compared here, by instance
        // if bit 0x40 is set. Then 0x20 (changed) or 0x10 (same) is added for the skip test.
        if ((flags and 0x30) == 0) {
            val changed = if ((flags and 0x40) == 0) composer.changed(it) else composer.changedInstance(it)
            flags = flags or if (changed) 0x20 else 0x10
        }
        if ((flags and 0x91) == 0x90 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val content = composableLambda(composer, 164477788, true, ImageOverlayContent(padding, it))
        ThemedSection(visible, null, elevation, content, composer, 0xC00)
    }
}
