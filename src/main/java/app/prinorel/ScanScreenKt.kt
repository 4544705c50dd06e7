/*
 * Builds the QR check-in scanning screen: ScanRoute reads the view model's UI state and error
 * state as lifecycle-aware values and hands them, with callbacks bound to the view model, to the
 * stateless ScanScreenContent. The content stacks the camera scanner, its overlay, a loading
 * spinner and a close button in a centered box, and after a successful check-in navigates to the
 * returned event address. The newest queued error is drawn on top of the whole screen.
 */
package app.prinorel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import app.analytics.observeFeedback
import analytics.ScreenName
import app.about.ScannerOverlay
import app.about.ScannerScreen
import app.about.CloseButton
import app.theme.ColorPalette
import app.ui.components.ErrorScreens
import app.ui.components.LoadingSpinner

@Composable
fun ScanScreenContent(
        uiState: QrCodeCheckInViewModel.UiState,
        topResumedActivityChangedFlow: Flow<Boolean>,
        onClose: () -> Unit,
        onQrCodeDetected: (String) -> Unit,
        consumeStartScan: () -> Unit,
        consumeCheckInSuccess: () -> Unit,
        onNavigateSpecialContent: (String) -> Unit,
) {
    val modifier = Modifier.fillMaxSize();
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Keyed on the success flag, so the effect restarts each time that flag changes; when it
        // is true, the collector navigates to the event address and then calls
        // consumeCheckInSuccess.
        LaunchedEffect(uiState.isCheckInSuccess) {
            with(ScanUriCollector(uiState, onNavigateSpecialContent, consumeCheckInSuccess)) { collect() }
        }
        // The same 306 dp value goes to the scanner and, as a raw float through size.value, to the
        // overlay, so both share one size.
        val size = 306.dp;
        ScannerScreen(
                needStartScan = uiState.needStartScan,
                size = size,
                onUriDetected = { code, _ -> onQrCodeDetected(code) },
                consumeStartScan = consumeStartScan,
                topResumedActivityChangedFlow = topResumedActivityChangedFlow,
                modifier = modifier
        )
        ScannerOverlay(
                size.value,
                color = ColorPalette.darkShadow,
                modifier = modifier,
        )

        // The spinner is drawn after the scanner and overlay, so it sits above them while a query
        // is running.
        if (uiState.isQuerying) {
            LoadingSpinner()
        }

        // Bottom and horizontal safe-drawing insets keep the button clear of system bars and
        // cutouts.
        CloseButton(
                onClose,
                modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(4.dp)
                        .windowInsetsPadding(
                                WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                        )
        )
    }
}

@Composable
fun ScanRoute(
        viewModel: QrCodeCheckInViewModel = hiltViewModel(),
        onNavigationUp: () -> Unit,
        onNavigateSpecialContent: (String) -> Unit
) {
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorStateHolder = viewModel.errorStateHolder
    val errorState = errorStateHolder.state.collectAsStateWithLifecycle()
    observeFeedback(ScreenName.SPOT_QR_READER)

    ScanScreenContent(
            uiState = uiState,
            topResumedActivityChangedFlow = viewModel.lifecycleEvents,
            onClose = onNavigationUp,
            onQrCodeDetected = { viewModel.activateSpotByQrCode(it) },
            consumeStartScan = { viewModel.consumeStartScan() },
            consumeCheckInSuccess = { viewModel.consumeCheckInSuccess() },
            onNavigateSpecialContent = onNavigateSpecialContent
    )

    // Only the last error in the list is shown, and the holder receives the screen's user actions.
    if (errorState.value.errors.isNotEmpty()) {
        ErrorScreens.ErrorScreen(
                errorState = errorState.value.errors.last(),
                errorUiListener = errorStateHolder,
        )
    }
}
