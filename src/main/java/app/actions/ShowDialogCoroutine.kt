package app.actions

import app.error2.ErrorState
import app.error2.ErrorTypeException

/**
 * Suspend function to handle showing an error dialog
 *
 * @param sessionInfo The ErrorState to display in the dialog
 * @param errorInfo The ErrorTypeException containing error details
 */
internal suspend fun WebViewViewModel.showDialogCoroutine(
    sessionInfo: ErrorState,
    errorInfo: ErrorTypeException,
) {
    // Reload and close are passed as callbacks, so the error manager decides when either runs.
    errorStateManager.reportError(
        errorState = sessionInfo,
        onRetry = ::requestReloadPage,
        onDismiss = ::requestClose,
        throwable = errorInfo,
    )
}
