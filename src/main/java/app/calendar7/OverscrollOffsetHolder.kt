/*
 * Tracks a scroll offset that stays at zero or below. It adds each vertical distance consumed by
 * nested children and never consumes any scroll itself.
 */
package app.calendar7

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.min

class OverscrollOffsetHolder(initialValue: Float = 0f) {
    val overscrollOffset = mutableFloatStateOf(initialValue)

    val nestedScrollConnection = object : NestedScrollConnection {
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // For example, an offset of -10 plus 4 consumed gives -6, while adding 20 would give
            // 10, which is clamped to 0.
            overscrollOffset.floatValue = min(0f, consumed.y + overscrollOffset.floatValue)
            return Offset.Zero
        }
    }
}
