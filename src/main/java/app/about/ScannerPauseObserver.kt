package app.about

import androidx.compose.runtime.MutableState
import lifecycle.l_2
import lifecycle.m_2
import app.scanner.ScannerState

/** Pauses the scanner preview. */
internal class ScannerPauseObserver(
    @Suppress("UNUSED_PARAMETER") lifecycle: l_2,
    private val scannerState: MutableState<ScannerState?>,
) : m_2 {
    override fun a() {
        // Does nothing without a scanner view. This observer only pauses and never resumes.
        scannerState.value?.scannerView?.barcodeView?.pause()
    }
}
