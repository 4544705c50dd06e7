/*
 * Passes a load-time error unchanged to the listener's handleError.
 */
package app.ui.components

import app.error2.ErrorState

internal suspend fun ErrorUiListener.onLoadTimeError(error: ErrorState) {
    handleError(error = error)
}
