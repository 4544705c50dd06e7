/*
 * Loads onboarding state, then marks the about dialog as opened in UI state.
 */
package app.feed2

import kotlinx.coroutines.flow.update

internal suspend fun BrowsingHistoryViewModel.clearErrorJob() {
    featureOnboardingStateRepository.load()

    mutableUiState.update {
        it.copy(hasOpenedAboutBrowsingHistoryDialog = true)
    }
}
