package app.feed3

import kotlinx.coroutines.flow.update

/**
 * isFavoriteOnly is set only after fetchToken returns; if it throws, the state is left unchanged.
 */
internal suspend fun NewsFeedViewModel.updateViewState() {
    onboardingStateRepository.fetchToken()
    uiStateStore.update { it.copy(isFavoriteOnly = true) }
}
