/*
 * Applies each FavoriteEvent to the view model's UiState. Dialog events replace their dialog
 * field, content updates store the list from updateMatchingContent, and the JsBridge success event
 * leaves the state as it is.
 */
package app.feed3

import app.content2.updateMatchingContent
import app.favorite.FavoriteContentManager.FavoriteEvent
import kotlinx.coroutines.flow.FlowCollector

internal class StateCollector<T : FavoriteEvent>(
    private val viewModel: NewsFeedViewModel,
) : FlowCollector<T> {

  override suspend fun emit(event: T) {
    while (true) {
      val currentState = viewModel.uiStateStore.value
      // Built from a single read of the store; for content updates, a null result stays null.
      val newState =
          when (event) {
            is FavoriteEvent.SuccessFavoriteUpdateRequestForJsBridge -> currentState
            is FavoriteEvent.UpdateAboutDialogState ->
                currentState.copy(aboutFavoriteContentDialogState = event.state)
            is FavoriteEvent.UpdateDeleteConfirmDialogState ->
                currentState.copy(
                    deleteContentFavoriteConfirmDialogState = event.state)
            is FavoriteEvent.UpdateFavoriteContent ->
                currentState.copy(
                    result =
                        currentState.result?.withContents(
                            updateMatchingContent(
                                event.contentId,
                                currentState.result.contents,
                                event.isFavorite))
                )
          }
      // If another writer changed the state since the read, the set fails and the event is applied
      // again to the fresh value, so no concurrent change is lost.
      if (viewModel.uiStateStore.compareAndSet(currentState, newState)) {
        return
      }
    }
  }
}
