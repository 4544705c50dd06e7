/*
 * Applies favorite events to the detail view model's UI state. run suspends while collecting
 * favoriteContentManager.events into EventReducer. For each event, the reducer ignores content
 * that has playback and otherwise rewrites uiState through a compare-and-set loop.
 */
package app.contentdetail

import app.favorite.FavoriteContentManager.FavoriteEvent
import kotlinx.coroutines.flow.FlowCollector

class ContentEventCollector(private val viewModel: ContentDetailViewModel) {
    suspend fun run() {
        viewModel.favoriteContentManager.events.collect(EventReducer(viewModel))
    }
    private class EventReducer(private val viewModel: ContentDetailViewModel) :
        FlowCollector<FavoriteEvent> {
        override suspend fun emit(value: FavoriteEvent) {
            // Reads uiStateFlow for the playback check, but writes go to uiState below.
            if (this.viewModel.uiStateFlow.value.uiModel?.content()?.hasPlayback() == true) {
                return
            }
            // Optimistic retry loop: snapshot the state, build a copy, and retry with a fresh
            // snapshot whenever compareAndSet finds that the state changed in between.
            while (true) {
                val x = viewModel.uiState
                x.value.let { current ->
                    val contentId = viewModel.contentId
                    x.compareAndSet(
                        current,
                        current.copy(
                            uiModel = current.uiModel?.run {
                                // A null uiModel skips this block and stays null. Favorite flags
                                // change only when the event's content id matches the view
                                // model's; a success event leaves the model unchanged.
                                when (value) {
                                    is FavoriteEvent.UpdateAboutDialog -> withAboutFavoriteDialogState(
                                        value.state
                                    )

                                    is FavoriteEvent.UpdateDeleteConfirmDialog -> withDeleteFavoriteConfirmDialogState(
                                        value.state
                                    )

                                    is FavoriteEvent.UpdateFavoriteContent -> if (contentId == value.contentId) {
                                        withFavorite(value.isFavorite)
                                    } else {
                                        this
                                    }

                                    is FavoriteEvent.SuccessFavoriteUpdateRequest -> this
                                }
                            })
                    ).let {
                        // Returns only after a successful swap; a failed swap loops again.
                        if (it) {
                            return
                        }
                    }
                }
            }
        }
    }
}
