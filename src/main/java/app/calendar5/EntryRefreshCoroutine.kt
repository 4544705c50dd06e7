/*
 * Sets an entry's favorite flag on the server, then, under the repository mutex, updates any
 * pending copy and emits a FavoriteState.Favorite for the id.
 */
package app.calendar5

import app.mapper2.checkSuccess
import app.net.model.UpdateUserContent
import environment.getLanguage
import app.content2.ContentData

internal suspend fun entryRefreshCoroutine(
  receiver: ContentRepository2,
  id: String,
  favorited: Boolean
) {
  val rawResult = receiver.contentsApi.updateUserContent(
    Language = receiver.languageProvider.getLanguage(),
    id = id,
    body = UpdateUserContent(includeWatchList = favorited)
  )
  rawResult.checkSuccess()

  val guard = receiver.mutex
  guard.lock()
  try {
    val loaded = receiver.pendingItems[id]
    // An entry that is not pending is not added, but the state is still emitted.
    if (loaded != null) {
      receiver.pendingItems[id] = ContentData.copy(
        loaded, isFavorite = favorited
      )
    }
    receiver.loadingState.emit(FavoriteState.Favorite(id, favorited))
  } finally {
    guard.unlock()
  }
}
