/*
 * Marks an entry read on the server and in the pending cache, holding the repository mutex across
 * both steps.
 */
package app.calendar5

import app.content2.ContentData
import app.mapper2.checkSuccess
import app.net.model.UpdateUserContent
import environment.getLanguage

internal suspend fun entryCacheCoroutine(
  receiver: ContentRepository2,
  id: String
): ContentData? {
  val newRead = true
  val guard = receiver.mutex
  guard.lock()
  try {
    val rawResult = receiver.contentsApi.updateUserContent(
      Language = receiver.languageProvider.getLanguage(),
      id = id,
      body = UpdateUserContent(readStatus = if (newRead) 1 else 0)
    )
    rawResult.checkSuccess()
    // Returns null when no entry for the id is pending, even though the server was already
    // updated.
    val loaded = receiver.pendingItems[id] ?: return null
    val result = ContentData.copy(
      loaded, isRead = newRead
    )
    receiver.pendingItems[id] = result
    return result
  } finally {
    guard.unlock()
  }
}
