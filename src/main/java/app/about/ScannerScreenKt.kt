package app.about

import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleResumeEffect
import app.scanner.ScannerState
import kotlinx.coroutines.flow.Flow

/**
 * The camera QR scanner: a zxing DecoratedBarcodeView (built by [BarcodeViewFactory]) whose square
 * framing rectangle is [size]. The preview runs while the screen is resumed and while the activity
 * is the top resumed one; each time [needStartScan] is set, one code is decoded and handed to
 * [onUriDetected] (text, raw bytes), and [consumeStartScan] clears the request.
 */
@Composable
fun ScannerScreen(
    needStartScan: Boolean,
    size: Dp,
    onUriDetected: (String, ByteArray) -> Unit,
    consumeStartScan: () -> Unit,
    topResumedActivityChangedFlow: Flow<Boolean>,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // The holder is made once and reused, so every effect and lambda below shares it.
        val scannerStateHolder = remember { mutableStateOf<ScannerState?>(null) }
        // toInt truncates toward zero, so 10.7 becomes 10. A change smaller than one pixel
        // therefore leaves offsetPx the same and does not rebuild the lambdas keyed on it.
        val offsetPx = with(LocalDensity.current) { size.toPx() }.toInt()
        // Another activity coming on top pauses the preview; coming back resumes it.
        LaunchedEffect(topResumedActivityChangedFlow) {
            topResumedActivityChangedFlow.collect { isTopResumed ->
                val scannerView = scannerStateHolder.value?.scannerView
                if (isTopResumed) scannerView?.resume() else scannerView?.pause()
            }
        }
        val scannerState = scannerStateHolder.value
        LifecycleResumeEffect(scannerState) {
            scannerState?.scannerView?.resume()
            ScannerPauseObserver(this, scannerStateHolder)
        }
        // Restart the scan effect when the scanner or the request flag change
        LaunchedEffect(scannerState, needStartScan) {
            ContinuousScanEffect(
                scannerStateHolder,
                needStartScan,
                consumeStartScan,
            ) { bytes, text -> onUriDetected(text, bytes) }
        }
        val factory = remember(offsetPx) { BarcodeViewFactory(offsetPx, scannerStateHolder) }
        val onRelease = remember { ScannerLifecycleCallback(0, scannerStateHolder) }
        val update = remember(offsetPx) { FramingRectUpdater(offsetPx, scannerStateHolder) }
        AndroidView(
            factory = { context -> factory.invoke(context) as FrameLayout },
            modifier = Modifier.fillMaxSize(),
            onRelease = { layout -> onRelease.invoke(layout) },
            update = { layout -> update.invoke(layout) },
        )
    }
}
