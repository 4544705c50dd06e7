/*
 * Yields true only when the content panel shows and no errors exist.
 */
package app.feed

import app.errors.ErrorStateManager

object FeedEmptyCheck {
    operator fun invoke(uiState: HomeViewModel.UiState, feedResult: ErrorStateManager.State) =
        uiState.isContentPanelVisible && feedResult.errors.isEmpty()
}
