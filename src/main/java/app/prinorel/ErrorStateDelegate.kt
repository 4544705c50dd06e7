/*
 * Wraps the default error handler so that every error, on either the immediate or the suspending
 * path, is passed on first and then triggers a reset of the supplied reference.
 */
package app.prinorel

import app.error2.ErrorState
import app.errors.ErrorActions
import app.errors.ErrorHandler

class ErrorStateDelegate(
        private val onDismiss: QrCodeCheckInViewModel.CloseRequiredResetRef
) : ErrorHandler {
    private val delegate: ErrorHandler = ErrorHandler.DefaultErrorHandler()

    override fun onError(errorState: ErrorState, onRetry: (() -> Unit)?) {
        delegate.onError(errorState, onRetry)
        // The reset runs only after the default handler returns, so it is skipped if that call
        // throws.
        onDismiss.reset()
    }

    override suspend fun handleError(
            errorState: ErrorState,
            actions: ErrorActions,
            onRetry: (() -> Unit)?
    ) {
        delegate.handleError(errorState, actions, onRetry)
        onDismiss.reset()
    }
}
