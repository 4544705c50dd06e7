package app.calendar9

import androidx.compose.material.ModalBottomSheetState

/**
 * Hides the sheet if it is currently visible.
 */
internal suspend fun ModalBottomSheetState.hideIfVisible() {
    // hide suspends until its animation ends; a hidden sheet is left alone.
    if (isVisible) {
        hide()
    }
}
