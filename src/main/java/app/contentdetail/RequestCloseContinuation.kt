/*
 * Reports a close request to the view model's error state with no underlying exception. It pairs a
 * SwitchAction button with an action that calls makeCloseRequiredOnError on the same view model.
 */
package app.contentdetail

import Bb.k
import app.calendar.SwitchAction
import app.error2.ErrorState

class RequestCloseContinuation {
    internal class `MakeCloseRequiredAction`(presenter: ContentDetailViewModel) : k(0, 0, ContentDetailViewModel::class.java, presenter, "makeCloseRequiredOnError", "makeCloseRequiredOnError()V"), () -> Unit {
        override fun invoke() {
            (h as ContentDetailViewModel).makeCloseRequiredOnError()
        }
    }

    internal suspend fun requestClose(closeRequest: ErrorState, presenter: ContentDetailViewModel) {
        presenter.errorState.reportError(errorId = closeRequest, errorButton = SwitchAction(17, presenter), buttonAction = MakeCloseRequiredAction(presenter), originalException = null)
    }
}
