package app.feed3

import kotlinx.coroutines.flow.update

internal class NotificationToggleContinuation(
    private val state: NewsFeedViewModel,
    private val enabled: Boolean
) {
    /**
     * Same order as the unread toggle: save, update isFavoriteOnly, then refresh.
     */
    suspend operator fun invoke() {
        state.contentBrowsingPreferencesRepository.saveSwitch(visible = enabled)
        state.uiStateStore.update { it.copy(isFavoriteOnly = enabled) }
        state.refresh()
    }
}
