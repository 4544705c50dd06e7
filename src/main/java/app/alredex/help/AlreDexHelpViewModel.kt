/*
 * Holds the one flag that decides whether the camera permission rationale dialog is shown. The
 * help screen sets it when a rationale is needed and clears it when the dialog closes or settings
 * are opened.
 */
package app.alredex.help

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AlreDexHelpViewModel : ViewModel() {

    data class UiState(
        val shouldShowCameraPermissionRationaleDialog: Boolean = false,
    )

    private val uiStateFlow = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = uiStateFlow.asStateFlow()

    fun onShowCameraPermissionRationaleDialog() {
        /**
         * update applies the copy atomically, and setting it twice leaves it true with no count
         * kept.
         */
        uiStateFlow.update { it.copy(shouldShowCameraPermissionRationaleDialog = true) }
    }

    fun consumeCameraPermissionRationaleDialog() {
        uiStateFlow.update { it.copy(shouldShowCameraPermissionRationaleDialog = false) }
    }
}
