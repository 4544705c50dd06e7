/*
 * Calls the current navigate-up callback when the state says the screen must close on error, and
 * does nothing otherwise.
 */
package app.compose.lambda

import androidx.compose.runtime.State
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel.UiState as DetailUiState

class NavigateUpEffect(private val uiState: State<DetailUiState>, private val onNavigationUp: State<() -> Unit>) {
    fun run() {
        if (uiState.value.closeRequiredOnError) {
            onNavigationUp.value()
        }
    }
}
