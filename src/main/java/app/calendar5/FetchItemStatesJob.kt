/*
 * Builds a BrowsingHistory for the current language and time zone. It pairs the mapped panels with
 * the server's full id list. As a side effect, it seeds the repository's pendingItems so later
 * cached loads can hit.
 */
package app.calendar5

import app.content2.BrowsingHistory
import app.mapper2.PanelMapper
import app.net.response.unwrap
import app.nintendo.model.FavoriteIp
import app.net.model.GetBrowsingHistory
import environment.getLanguage
import environment.getZoneId

// Fetches the browsing history and caches each mapped content in the repository by its id.
class FetchItemStatesJob(
        private val repository: ContentRepository2,
        private val forceRefresh: Boolean,
        private val startItem: FavoriteIp?,
) {
    suspend fun invoke(): BrowsingHistory {
        val lang = repository.languageProvider.getLanguage()
        val zoneId = repository.dateTimeProvider.getZoneId().id
        // forceRefresh is sent as the lock flag, and favoriteIpId is null when no startItem is
        // given.
        val response =
                repository.contentsApi.getBrowsingHistory(
                        lang,
                        zoneId,
                        pageSize = null,
                        nextClickableContentId = null,
                        bodyOnly = null,
                        images = null,
                        contentPutAtStart = null,
                        bottomContentId = null,
                        lock = forceRefresh,
                        favoriteIpId = startItem?.id,
                )

        val body = unwrap(response) as GetBrowsingHistory
        // Entries the mapper cannot convert are dropped, so contents can be shorter than
        // allContentIds.
        val mapped = body.contents.mapNotNull { PanelMapper.toPanelFromEntry(it) }

        for (item in mapped) {
            // The map is keyed by id(), so a later item with the same id overwrites an earlier
            // one.
            repository.pendingItems[item.id()] = item
        }

        return BrowsingHistory(
                contents = mapped,
                allContentIds = body.allContentIds,
        )
    }
}
