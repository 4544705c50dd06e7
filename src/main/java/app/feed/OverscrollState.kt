/*
 * Accumulates the vertical scroll that child content consumed into a state offset that stays at
 * zero or below; the connection itself consumes nothing.
 */
package app.feed

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlin.math.min

class OverscrollState(initialOffset: Float = 0f) {
    val offset = mutableFloatStateOf(initialOffset)
    val connection = object : NestedScrollConnection {
        override fun onPostScroll(
            consumed: Offset,
            available: Offset,
            source: NestedScrollSource
        ): Offset {
            val current = offset.floatValue
            // For example, an offset of -10 plus a consumed 25 gives 0, not 15.
            offset.floatValue = min(0f, consumed.y + current)
            return Offset.Zero
        }
    }
}
