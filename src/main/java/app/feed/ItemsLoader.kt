/*
 * Copies each ticket emission into the UI state's announcement, and a null emission clears the
 * announcement.
 */
package app.feed

import app.home.ui.HomeAnnouncementUiData
import kotlinx.coroutines.flow.update

internal suspend fun ItemsLoader(viewModel: HomeViewModel) {
    viewModel.spotRepository.tickets().collect { feedTickets ->
        viewModel.uiStateFlow.update { current ->
            current.copy(
                announcement = feedTickets?.let(::HomeAnnouncementUiData)
            )
        }
    }
}
