/*
 * Every emission on scanResults pauses and then resumes the barcode view, and the call suspends
 * until the collecting coroutine is cancelled.
 */
package app.about

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.SharedFlow
import app.scanner.ScannerState

/** Restarts the scanner preview each time [scanResults] emits. */
internal suspend fun CollectScanResultsJob(
    scanResults: SharedFlow<Unit>,
    scannerState: MutableState<ScannerState?>,
) {
    scanResults.collect {
        scannerState.value?.scannerView?.barcodeView?.pause()
        scannerState.value?.scannerView?.barcodeView?.resume()
    }
}
