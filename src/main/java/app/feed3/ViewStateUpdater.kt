package app.feed3

import kotlinx.coroutines.flow.update

/**
 * The dialog is marked opened only after fetchToken returns; if it throws, the state is left unchanged.
 */
internal suspend fun NewsFeedViewModel.updateViewState() {
    featureOnboardingStateRepository.fetchToken()
    uiStateStore.update { it.copy(hasOpenedAboutNewsDialog = true) }
}
