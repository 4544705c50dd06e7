/*
 * Tracks a clamped vertical scroll offset for nested scrolling, fed by child scroll deltas through
 * the connection.
 */
package app.account2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import kotlin.math.min

/**
 * nested scroll 대응하기 위한 상태값
 */
class NestedScrollState(initial: Float = 0f) {

    val scrollState: MutableFloatState = mutableFloatStateOf(initial)

    val connection: NestedScrollConnection = object : NestedScrollConnection {
        // Adds the consumed y to the state and clamps it to at most 0: from -10, consuming -5
        // gives -15, and consuming 30 gives 0.
        override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
            // 하위 32비트는 consumed 의 y 값
            scrollState.floatValue = min(0f, consumed.y + scrollState.floatValue)
            // Consumes none of the remaining delta.
            return Offset.Zero
        }
    }
}
