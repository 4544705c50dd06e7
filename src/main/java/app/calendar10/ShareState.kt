package app.calendar10

import app.error2.ErrorState

/**
 * Nothing carries no data; Error and Success each carry one payload.
 */
sealed class ShareState {
    data object Nothing : ShareState()
    data class Error(val errorState: ErrorState) : ShareState()
    data class Success(val shareText: String) : ShareState()
}
