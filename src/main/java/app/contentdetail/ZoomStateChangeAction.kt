/*
 * Zoom-change handler that stores the inverse of the new value in `isZoomed` and the value itself
 * in `wasZoomed`, then either stamps the clock or calls back.
 */
package app.contentdetail

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import java.time.Instant

class ZoomStateChangeAction(
    private val isZoomed: MutableState<Boolean>,
    private val wasZoomed: MutableState<Boolean>,
    private val onZoomChanged: (Boolean) -> Unit,
    private val zoomClock: MutableLongState
) : (Boolean) -> Unit {
    override fun invoke(zoomed: Boolean) {
        isZoomed.value = !zoomed
        wasZoomed.value = zoomed
        // For example, invoke(true) leaves isZoomed false and wasZoomed true and calls
        // onZoomChanged(false) without touching the clock; invoke(false) records the current epoch
        // milliseconds instead.
        if (!zoomed) {
            zoomClock.longValue = Instant.now().toEpochMilli()
        } else {
            onZoomChanged(false)
        }
    }
}
