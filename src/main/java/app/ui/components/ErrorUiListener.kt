package app.ui.components

import app.error2.ErrorState

/**
 * Takes an error the screen shows: [showError] when its dialog appears, [handleError] when its
 * button is pressed (retry, maintenance, force update).
 */
interface ErrorUiListener {
    fun showError(errorState: ErrorState)

    suspend fun handleError(error: ErrorState)
}
