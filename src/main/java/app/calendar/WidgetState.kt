package app.calendar

import app.widget2.ContentWidgetItemList

/**
 * What the content widget shows: a prompt to set up while logged out, the recommended contents,
 * or an error with a retry.
 */
sealed class WidgetState {
    data object NotLoggedIn : WidgetState()

    data class Success(val value: ContentWidgetItemList) : WidgetState()

    data class Failure(val error: Throwable) : WidgetState()
}
