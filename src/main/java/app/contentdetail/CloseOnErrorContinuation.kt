/*
 * Reports a failure to the view model's error state. closeOnError passes the original exception, a
 * CleanupTask button and an OnErrorCloseAction. When invoked, that action calls
 * makeCloseRequiredOnError on the same presenter, so one view model backs both the button and its
 * action.
 */
package app.contentdetail

import Bb.k
import app.error2.ErrorState
import app.feed.CleanupTask

object CloseOnErrorContinuation {
    internal class OnErrorCloseAction(presenter: ContentDetailViewModel) : k(
         0,
         0,
         ContentDetailViewModel::class.java,
         presenter,
        "makeCloseRequiredOnError",
        "makeCloseRequiredOnError()V"
    ), () -> Unit {
        override fun invoke() {
            (h as ContentDetailViewModel).makeCloseRequiredOnError()
        }
    }

    internal suspend fun closeOnError(
        closeRequest: ErrorState,
        presenter: ContentDetailViewModel,
        error: Exception,
    ) {
        presenter.errorState.reportError(errorId = closeRequest, errorButton = CleanupTask(10, presenter), buttonAction = OnErrorCloseAction(presenter), originalException = error)
    }
}
