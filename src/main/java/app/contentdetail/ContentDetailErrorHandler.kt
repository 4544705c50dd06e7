package app.contentdetail

import app.error2.ErrorState
import app.errors.ErrorActions
import app.errors.ErrorHandler

class ContentDetailErrorHandler : ErrorHandler {
    private val delegate = ErrorHandler.DefaultErrorHandler()

    override fun onError(errorState: ErrorState, callback: (() -> Unit)?) {
        // the page's dismiss action is its close (the view model hands its close as every load error's dismiss)
        callback?.invoke()
    }

    override suspend fun handleError(
        errorState: ErrorState,
        actions: ErrorActions,
        callback: (() -> Unit)?,
    ) {
        // Content magazine network errors skip the default handling; only the callback runs, if
        // one is given.
        if (errorState is ErrorState.ContentMagazineNetwork) {
            callback?.invoke()
            return
        }
        delegate.handleError(errorState, actions, callback)
    }
}
