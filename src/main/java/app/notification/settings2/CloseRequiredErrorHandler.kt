/*
 * Wraps the default error handler so that a notification-setting failure, in both the plain and
 * the suspending entry point, runs the supplied close action instead of the default handling.
 * Every other error state goes to the default handler unchanged.
 */
package app.notification.settings2

import app.error2.ErrorState
import app.errors.ErrorActions
import app.errors.ErrorHandler

class CloseRequiredErrorHandler(
    private val closeRequiredAction: () -> Unit,
) : ErrorHandler {
    private val delegate: ErrorHandler = ErrorHandler.DefaultErrorHandler()
    override fun onError(
        errorState: ErrorState,
        onDismiss: (() -> Unit)?,
    ) {
        when (errorState) {
            is ErrorState.NotificationSettingFailure -> {
                // onDismiss is not called on this path; the supplied action alone decides how the
                // screen closes.
                closeRequiredAction()
            }

            else -> delegate.onError(errorState, onDismiss)
        }
    }

    override suspend fun handleError(
        errorState: ErrorState,
        actions: ErrorActions,
        onDismiss: (() -> Unit)?,
    ) {
        when (errorState) {
            is ErrorState.NotificationSettingFailure -> {
                closeRequiredAction()
            }

            else -> delegate.handleError(errorState, actions, onDismiss)
        }
    }
}
