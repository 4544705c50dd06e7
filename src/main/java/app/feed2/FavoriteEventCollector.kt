/*
 * Turns each event from the favourite manager into a change of the browsing history view model's
 * state. Dialog events replace the matching dialog state, and a bridge success leaves the state as
 * it is. A favourite change is applied to the matching entries of the current result.
 */
package app.feed2

import app.content2.BrowsingHistory
import app.content2.updateMatchingContent
import app.favorite.FavoriteContentManager
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class FavoriteEventCollector(
    private val viewModel: BrowsingHistoryViewModel
) : FlowCollector<FavoriteContentManager.FavoriteEvent> {

    override suspend fun emit(value: FavoriteContentManager.FavoriteEvent) {
        viewModel.mutableUiState.update { it ->
            when (value) {
                is FavoriteContentManager.FavoriteEvent.SuccessFavoriteUpdateRequestForJsBridge -> {
                    it
                }

                is FavoriteContentManager.FavoriteEvent.UpdateDeleteConfirmDialogState -> {
                    it.copy(deleteContentFavoriteConfirmDialogState = value.state)
                }

                is FavoriteContentManager.FavoriteEvent.UpdateAboutDialogState -> {
                    it.copy(aboutFavoriteContentDialogState = value.state)
                }

                is FavoriteContentManager.FavoriteEvent.UpdateFavoriteContent -> {
                    // With no result loaded, there is no list to mark, and the result stays null.
                    val currentResult = it.result

                    if (currentResult != null) {
                        it.copy(
                            result = currentResult.withContents(
                                updateMatchingContent(
                                    value.contentId,
                                    currentResult.contents,
                                    value.isFavorite
                                )
                            )
                        )
                    } else {
                        it.copy(result = null)
                    }
                }
            }
        }
    }
}
