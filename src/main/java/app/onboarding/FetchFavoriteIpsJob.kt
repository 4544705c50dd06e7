/*
 * Loads the user's favourite IPs into the onboarding view model's shared UI state, waiting for
 * onboarding readiness first when needed.
 */
package app.onboarding

import kotlinx.coroutines.flow.update

internal class FetchFavoriteIpsJob(private val viewModel: OnboardingViewModel) {
    suspend fun run() {
        val featureOnboardingStateRepository = viewModel.featureOnboardingStateRepository
        val mutableUiState = viewModel.mutableUiState

        // Marks the fetch as running before any loading starts, so the UI can show progress.
        mutableUiState.update { it.copy(isFetching = true) }

        val response = viewModel.userRepository.loadOfflineFlag(false)
        // Readiness is read once here, so the dialog choice below uses this value from before the
        // wait, not the value after it.
        val isReady = featureOnboardingStateRepository.isReady()

        // Suspends until ready, so the state update below runs only after readiness.
        if (!isReady) {
            featureOnboardingStateRepository.awaitReady()
        }

        // The dialog flag is only raised when onboarding was not ready; otherwise it keeps its value
        mutableUiState.update {
            if (!isReady) {
                it.copy(
                    selectedFavoriteIps = response.favoriteIps.toSet(),
                    isFetching = false,
                    shouldShowAboutFavoriteIpDialog = true
                )
            } else {
                it.copy(
                    selectedFavoriteIps = response.favoriteIps.toSet(),
                    isFetching = false
                )
            }
        }
    }
}
