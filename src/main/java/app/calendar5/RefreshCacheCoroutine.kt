/*
 * Reloads the home contents for the selected favorite IP and rebuilds the repository's item cache
 * from them. The favorite is read before the repository mutex is taken. The request, the mapping
 * and the cache rebuild all run while the lock is held.
 */
package app.calendar5

import app.content2.PersonalizedContentList
import app.mapper2.PanelMapper
import app.nintendo.model.CharacterType
import environment.getLanguage
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class RefreshCacheCoroutine(
    private val repository: ContentRepository2,
) {

    suspend fun execute(): PersonalizedContentList {
        val favorite = repository.aquavastPreferencesDataStore.getSelectedIpFlow().first()
        return repository.mutex.withLock {
            val language = repository.languageProvider.getLanguage()
            // When CharacterType.NONE is selected, no favorite id is sent. Any other choice sends
            // that choice's id.
            val cursor = if (favorite != CharacterType.NONE) favorite.id else null
            val response = repository.contentsApi.getHomeContents(
                language,
                includeHidden = null,
                favoriteIpId = cursor,
            )
            val contents = PanelMapper.toPanelResponse(response)
            // The cache is only rebuilt while the lock is held.
            require(repository.mutex.isLocked)
            // Clearing first drops any item the response no longer contains. List items, the
            // onboarding item and the banner's content are then stored by id, and a later entry
            // replaces an earlier one with the same id.
            repository.pendingItems.clear()
            contents.items.map { it.content }.forEach { repository.pendingItems[it.id] = it }
            contents.onboardingContent?.let { repository.pendingItems[it.id] = it }
            contents.bannerContent?.let { repository.pendingItems[it.content.id] = it.content }
            contents
        }
    }
}
