/*
 * Routes error states for the detail page: the listed states call backToWebClient, the two network
 * states defer to the dismiss callback, and all other states go to a DefaultErrorHandler.
 */
package app.contentdetail

import app.error2.ErrorState
import app.error2.ErrorState.ContentIsNoLongerAvailable
import app.error2.ErrorState.NetworkCancelable
import app.error2.ErrorState.NetworkCancelableClose
import app.error2.ErrorState.Unexpected
import app.error2.ErrorState.ContentPageNotFound
import app.error2.ErrorState.ContentPageClosed
import app.error2.ErrorState.CannotShareRegionalRestrictedError
import app.error2.ErrorState.CannotShareRatingRestrictionError
import app.error2.ErrorState.ContentSharePageExpired
import app.errors.ErrorActions
import app.errors.ErrorHandler
import app.errors.ErrorHandler.DefaultErrorHandler

internal class ErrorStateHandler(private val navigator: ContentDetailFunctionAdapter) : ErrorHandler {

    /**
     * Fallback for the states that neither method matches.
     */
    private val defaultHandler: ErrorHandler = DefaultErrorHandler()

    /**
     * With a dismiss callback, the network states only invoke it; with a null callback, the elvis
     * falls back to backToWebClient.
     */
    override fun onError(errorState: ErrorState, onDismiss: (() -> Unit)?) = when (errorState) {

        is ContentIsNoLongerAvailable -> navigator.backToWebClient()

        is NetworkCancelableClose, is NetworkCancelable -> onDismiss?.invoke() ?: navigator.backToWebClient()

        else -> defaultHandler.onError(errorState, onDismiss)
    }

    /**
     * Unlike onError, a null onDismiss here does nothing, and more states, such as Unexpected, go
     * back to the web client.
     */
    override suspend fun handleError(state: ErrorState, actions: ErrorActions, onDismiss: (() -> Unit)?) {
        when (state) {

            is Unexpected, is ContentIsNoLongerAvailable, is ContentPageNotFound, is ContentPageClosed, is CannotShareRegionalRestrictedError, is CannotShareRatingRestrictionError, is ContentSharePageExpired -> navigator.backToWebClient()

            is NetworkCancelableClose, is NetworkCancelable -> onDismiss?.invoke()

            else -> defaultHandler.handleError(state, actions, onDismiss)
        }
    }
}
