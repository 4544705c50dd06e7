/*
 * Saves the unread-only option, copies it into the UI state, then refreshes. The state is updated
 * before refresh is called.
 */
package app.feed3

import kotlinx.coroutines.flow.update

internal class SyncToggleContinuation(
    private val state: NewsFeedViewModel,
    private val enabled: Boolean
) {
    suspend operator fun invoke() {
        state.contentBrowsingPreferencesRepository.saveOption(isUnreadOnly = enabled)
        state.uiStateStore.update { it.copy(isUnreadOnly = enabled) }
        state.refresh()
    }
}
