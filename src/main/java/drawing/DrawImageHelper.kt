package drawing

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope's size and drawImage in the packed-long forms a Java caller can name (Size, IntOffset
 * and IntSize are inline classes): x or width in the high 32 bits, y or height in the low 32 bits.
 */
object DrawImageHelper {
    @JvmStatic
    fun getSize(scope: DrawScope): Long =
        (scope.size.width.toRawBits().toLong() shl 32) or (scope.size.height.toRawBits().toLong() and 0xffffffffL)

    /** Draws the whole image into dstOffset/dstSize; mask marks the arguments left at their defaults. */
    @JvmStatic
    fun drawImage(
        scope: DrawScope, image: ImageBitmap, srcOffset: Long, srcSize: Long, dstOffset: Long, dstSize: Long,
        alpha: Float, style: Any?, colorFilter: Any?, blendMode: Int, filterQuality: Int, mask: Int,
    ) {
        val src = if (mask and 2 != 0) IntOffset.Zero else IntOffset((srcOffset shr 32).toInt(), srcOffset.toInt())
        val srcBox = if (mask and 4 != 0) IntSize(image.width, image.height) else IntSize((srcSize shr 32).toInt(), srcSize.toInt())
        scope.drawImage(
            image, src, srcBox,
            IntOffset((dstOffset shr 32).toInt(), dstOffset.toInt()),
            IntSize((dstSize shr 32).toInt(), dstSize.toInt()),
            alpha = if (mask and 32 != 0) 1f else alpha,
        )
    }
}
