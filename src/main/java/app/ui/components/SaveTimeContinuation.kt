/*
 * Passes a save-time error unchanged to the listener's handleError.
 */
package app.ui.components

import app.error2.ErrorState

internal suspend fun ErrorUiListener.onSaveTimeError(error: ErrorState) {
    handleError(error = error)
}
