/*
 * Saves the favorites-only mode, copies it into UI state, then fetches the history again.
 */
package app.feed2

import kotlinx.coroutines.flow.update

internal suspend fun BrowsingHistoryViewModel.setLoadingJob(mode: Boolean) {
    userPreferencesRepository.saveMode(mode = mode)

    mutableUiState.update { it.copy(isFavoriteOnly = mode) }

    fetchBrowsingHistory()
}
