/*
 * Pauses the scanner's barcode view when the resume/pause lifecycle effect is paused or disposed;
 * the safe calls skip a missing scanner state or view.
 */
package app.about

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.scanner.ScannerState

/** Pauses the scanner preview. */
internal class ScannerPauseObserver(
    @Suppress("UNUSED_PARAMETER") lifecycle: LifecycleResumePauseEffectScope,
    private val scannerState: MutableState<ScannerState?>,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        scannerState.value?.scannerView?.barcodeView?.pause()
    }
}
