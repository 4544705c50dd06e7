package app.scanner

import android.widget.FrameLayout
import com.journeyapps.barcodescanner.DecoratedBarcodeView

/**
 * The camera scanner's inflated view ([root]) and its barcode view, once the scanner screen has
 * built them (app.about.BarcodeViewFactory).
 */
class ScannerState(
    val root: FrameLayout,
    @JvmField val scannerView: DecoratedBarcodeView,
)
