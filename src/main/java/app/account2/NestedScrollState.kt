package app.account2

import G0.a_2
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import kotlin.math.min

/**
 * nested scroll 대응하기 위한 상태값
 */
class NestedScrollState(initial: Float = 0f) {

    val scrollState: ParcelableSnapshotMutableFloatState = ParcelableSnapshotMutableFloatState(initial)

    val connection: a_2 = object : a_2 {
        override fun v1(consumed: Long, available: Long, source: Int): Long {
            // 하위 32비트는 consumed 의 y 값
            scrollState.g(min(0f, Float.fromBits((consumed and 0xffffffffL).toInt()) + scrollState.l()))
            // The value passed on is capped at 0; returning 0L reports nothing consumed.
            return 0L
        }
    }
}
