package app.transition

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import app.content.playback.TransformState

/**
 * Size conversions for the Java lambdas whose Compose forms take value classes (their JVM names
 * are mangled, so Java cannot call them). Sizes travel boxed, as Java sees them.
 */
object LayoutSizes {
    /** A measured [IntSize] as a float [Size]. */
    @JvmStatic
    fun toSize(intSize: Any): Any = (intSize as IntSize).toSize()

    /** Sets the image transform's viewport size. */
    @JvmStatic
    fun setViewportSize(state: TransformState, size: Any) {
        state.viewportSize = size as Size
    }

    /** [dp] as a horizontal offset in whole pixels (truncated toward zero), boxed. */
    @JvmStatic
    fun horizontalOffset(density: Density, dp: Int): Any = IntOffset(with(density) { dp.dp.toPx() }.toInt(), 0)
}
