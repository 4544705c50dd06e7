/*
 * Maps any error location to an unexpected-error state carrying the title, and picks the
 * restart-required variant while the view model reports a refresh.
 */
package app.feed

import app.error2.ErrorLocation
import app.error2.ErrorState

class SelectedTextMapper(
    private val viewModel: HomeViewModel,
    private val title: String,
) : (ErrorLocation) -> ErrorState {
    override fun invoke(error: ErrorLocation): ErrorState {
        return if (viewModel.uiStateFlow.value.isRefreshing) {
            ErrorState.RestartRequiredUnexpected(title)
        } else {
            ErrorState.Unexpected(title)
        }
    }
}
