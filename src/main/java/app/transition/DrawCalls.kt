package app.transition

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * DrawScope calls for the Java draw lambdas whose Compose forms take value classes (their JVM
 * names are mangled, so Java cannot call them).
 */
object DrawCalls {
    @JvmStatic
    fun width(scope: DrawScope): Float = scope.size.width

    @JvmStatic
    fun height(scope: DrawScope): Float = scope.size.height

    /** Draws the source rectangle of [image] at its own size, its top left at ([dstX], [dstY]). */
    @JvmStatic
    fun drawImage(
        scope: DrawScope,
        image: ImageBitmap,
        srcX: Int,
        srcY: Int,
        srcWidth: Int,
        srcHeight: Int,
        dstX: Int,
        dstY: Int,
    ) {
        scope.drawImage(
            image = image,
            srcOffset = IntOffset(srcX, srcY),
            srcSize = IntSize(srcWidth, srcHeight),
            dstOffset = IntOffset(dstX, dstY),
        )
    }

    /** Draws the source rectangle of [image] scaled to [dstWidth] x [dstHeight] at the top left. */
    @JvmStatic
    fun drawImageScaled(
        scope: DrawScope,
        image: ImageBitmap,
        srcX: Int,
        srcY: Int,
        srcWidth: Int,
        srcHeight: Int,
        dstWidth: Int,
        dstHeight: Int,
    ) {
        scope.drawImage(
            image = image,
            srcOffset = IntOffset(srcX, srcY),
            srcSize = IntSize(srcWidth, srcHeight),
            dstSize = IntSize(dstWidth, dstHeight),
        )
    }
}
