package app.calendar10

import app.error2.ErrorState

/**
 * ShareNothing carries no data; ShareError and ShareSuccess each carry one payload.
 */
sealed class ShareState {
    data object ShareNothing : ShareState()
    data class ShareError(val errorState: ErrorState) : ShareState()
    data class ShareSuccess(val shareText: String) : ShareState()
}
