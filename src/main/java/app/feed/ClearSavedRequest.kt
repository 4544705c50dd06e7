/*
 * Drops the pending event request that LimitedUrlFetcher stores in saved state.
 */
package app.feed

internal suspend fun ClearSavedRequest(viewModel: HomeViewModel) {
    viewModel.savedStateHandle["SAVED_STATE_KEY_EVENT_REQUEST"] = null
}
