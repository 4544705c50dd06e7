package app.calendar5

import app.content2.HomeContents
import app.mapper2.PanelMapper
import app.nintendo.model.CharacterType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock

internal class RefreshCacheCoroutine(
    private val repository: ContentRepository2,
) {

    suspend fun execute(): HomeContents {
        // The selected IP is read before the mutex is taken, so waiting on the settings flow never
        // holds the lock.
        val favorite = repository.settingsStore.selectedIp().first()
        return repository.mutex.withLock {
            val language = repository.languageProvider.getLanguage()
            // CharacterType.NONE means there is no favorite, so favoriteIpId is sent as null.
            val cursor = if (favorite != CharacterType.NONE) favorite.id else null
            val response = repository.contentsApi.getHomeContents(
                language,
                includeHidden = null,
                favoriteIpId = cursor,
            )
            val contents = PanelMapper.toHomeContents(response)
            // The cache is only rebuilt while the lock is held.
            require(repository.mutex.isLocked)
            // The clear happens first, then entries, headline and banner are added in that order.
            // A later put with the same id replaces the earlier one.
            repository.pendingItems.clear()
            contents.entries.map { it.content }.forEach { repository.pendingItems[it.id] = it }
            contents.headline?.let { repository.pendingItems[it.id] = it }
            contents.banner?.let { repository.pendingItems[it.content.id] = it.content }
            contents
        }
    }
}
