/*
 * Arms a one-shot decode on the current scanner view when singleScan is set, forwarding raw bytes
 * and text to onBarcode.
 */
package app.about

import androidx.compose.runtime.MutableState
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import app.scanner.ScannerState

internal suspend fun ContinuousScanEffect(
    scannerState: MutableState<ScannerState?>,
    singleScan: Boolean,
    onResult: () -> Unit,
    onBarcode: (ByteArray, String) -> Unit,
) {
    val barcodeView: DecoratedBarcodeView = scannerState.value?.scannerView ?: return
    if (singleScan) {
        barcodeView.decodeSingle(BarcodeCallback { result -> onBarcode(result.rawBytes, result.text) })
        // Runs as soon as the callback is registered, before any barcode arrives.
        onResult()
    }
}
