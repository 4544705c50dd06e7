package app.errors

import app.error2.ErrorLocation
import app.error2.ErrorState
import app.ui.components.ErrorUiListener
import crash.CrashReporter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * General error state management class
 */
class ErrorStateManager(
    private val crashlytics: CrashReporter,
    private val errorActions: ErrorActions,
    private val errorHandler: ErrorHandler,
) : ErrorUiListener {

    data class State(
        val errors: List<ErrorState> = emptyList(),
    )

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())
    val state = _state.asStateFlow()

    /** The same state, under the name the activity's error overlay reads it by. */
    val scope: StateFlow<State> get() = state

    private val retryActions = mutableMapOf<ErrorLocation, () -> Unit>()
    private val dismissActions = mutableMapOf<ErrorLocation, () -> Unit>()
    private val mutex = Mutex()

    /**
     * Non-retryable errors stay in the list and keep their dismiss action after being shown.
     */
    override fun showError(errorState: ErrorState) {
        // Get dismiss action if available
        val dismissAction = dismissActions[ErrorLocation(errorState.getErrorLocation())]

        // Use handler to show error with dismiss action
        errorHandler.onError(errorState, dismissAction)

        // Remove the error state if it's retryable
        if (errorState.isRetryable()) {
            // Minus removes only the first element equal to errorState.
            _state.update {
                State(errors = it.errors - errorState)
            }
            dismissActions.remove(ErrorLocation(errorState.getErrorLocation()))
        }
    }

    override suspend fun handleError(errorState: ErrorState) {
        // Get custom retry function if available
        val customRetry = retryActions[ErrorLocation(errorState.getErrorLocation())]

        // Use handler to handle the error with actions
        errorHandler.handleError(errorState, errorActions, customRetry)

        // Remove the error state if it's retryable
        if (errorState.isRetryable()) {
            // Removal waits until the suspending handler returns, so the error stays listed while
            // maintenance or retry runs.
            _state.update {
                State(errors = it.errors - errorState)
            }
            retryActions.remove(ErrorLocation(errorState.getErrorLocation()))
            dismissActions.remove(ErrorLocation(errorState.getErrorLocation()))
        }
    }

    suspend fun reportError(
        errorState: ErrorState,
        onRetry: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
        throwable: Throwable? = null,
    ) {
        // The throwable is logged and recorded even when addError later drops the state as a
        // duplicate location.
        throwable?.let {
            Logger.logMessage("errorKey: " + errorState.getErrorLocation())
            Logger.logThrowable(it)
            crashlytics.recordException(throwable)
        }
        addError(errorState, onRetry, onDismiss)
    }

    suspend fun reportErrorMessage(
        message: String,
        throwable: Throwable,
        onRetry: (() -> Unit)? = null,
        onDismiss: (() -> Unit)? = null,
    ) {
        // Whether a dismiss callback was given is passed on to the mapper and so shapes the
        // resulting state.
        reportError(
            ErrorState.ErrorMapper.mapToErrorStateOrDefault(throwable, message, onDismiss != null),
            onRetry,
            onDismiss,
            throwable
        )
    }

    /**
     * Reports [errorState] to be shown, as [reportError] does: [reloadMovie] runs when its button
     * asks for a retry, and [originalException] is recorded.
     */
    suspend fun handleError(
        errorState: ErrorState,
        reloadMovie: (() -> Unit)?,
        originalException: Throwable? = null,
    ) {
        reportError(errorState, onRetry = reloadMovie, throwable = originalException)
    }

    /**
     * Takes the error that is shown (the first in the list) off the list, with its retry and
     * dismiss actions; the next one, if any, is shown in its place.
     */
    fun dismiss() {
        val shown = _state.value.errors.firstOrNull() ?: return
        _state.update {
            State(errors = it.errors - shown)
        }
        retryActions.remove(ErrorLocation(shown.getErrorLocation()))
        dismissActions.remove(ErrorLocation(shown.getErrorLocation()))
    }

    private suspend fun addError(
        errorState: ErrorState,
        onRetry: (() -> Unit)?,
        onDismiss: (() -> Unit)?,
    ) {
        // The lock covers the check and the insert, so concurrent reports for one location cannot
        // both be added.
        mutex.withLock {
            val currentErrors = _state.value.errors
            // The first report for a location wins; later ones are dropped together with their
            // retry and dismiss callbacks.
            if (currentErrors.isNotEmpty() && currentErrors.any { it.getErrorLocation() == errorState.getErrorLocation() }) {
                return
            }

            // Add the error state to the list
            _state.update {
                State(errors = it.errors + errorState)
            }

            // Store retry and dismiss actions if provided
            onRetry?.let { retryActions[ErrorLocation(errorState.getErrorLocation())] = it }
            // Callbacks are keyed by location, so one stays until that location's error is removed
            // as retryable.
            onDismiss?.let { dismissActions[ErrorLocation(errorState.getErrorLocation())] = it }
        }
    }

}
