package app.errors

import app.error2.ErrorState

/**
 * Interface for handling specific error types
 */
interface ErrorHandler {

    /**
     * Handles the error state and optionally executes a callback.
     *
     * @param errorState The current error state to handle.
     * @param onRetry An optional function to be executed.
     */
    fun onError(errorState: ErrorState, onRetry: (() -> Unit)?)

    /**
     * Handles the error state asynchronously, allowing access to error actions.
     *
     * @param errorState The current error state to handle.
     * @param actions The error actions that can be taken.
     * @param onRetry An optional function to be executed.
     */
    suspend fun handleError(
        errorState: ErrorState,
        actions: ErrorActions,
        onRetry: (() -> Unit)?,
    )

    /**
     * Default implementation of ErrorHandler for basic error handling.
     */
    class DefaultErrorHandler : ErrorHandler {
        // Only NetworkCancelable runs the callback here; every other state is ignored.
        override fun onError(errorState: ErrorState, onRetry: (() -> Unit)?) {
            when (errorState) {
                is ErrorState.NetworkCancelable -> onRetry?.invoke()
                else -> {}
            }
        }

        override suspend fun handleError(
            errorState: ErrorState,
            actions: ErrorActions,
            onRetry: (() -> Unit)?,
        ) {
            // A null onRetry makes network errors a no-op. States not listed, logout among them,
            // get no action, so onLogout is never called from here.
            when (errorState) {
                is ErrorState.Network -> onRetry?.invoke()
                is ErrorState.NetworkCancelable -> onRetry?.invoke()
                is ErrorState.Maintenance -> actions.onMaintenance()
                is ErrorState.ForceUpdate -> actions.onForceUpdate()
                else -> {}
            }
        }
    }
}
