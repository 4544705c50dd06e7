package app.calendar5

import app.content2.News
import app.mapper2.PanelMapper
import app.mapper2.unwrap
import app.net.model.GetNewsContents
import environment.getLanguage

/**
 * Fetches one news page, starting from the cursor's id when one is given, and records every mapped
 * item in the repository's pending items.
 */
internal class FetchItemsCoroutine(
    private val repository: ContentRepository2,
    private val includeHidden: Boolean,
    private val includeArchived: Boolean,
    private val cursor: String?,
) {

    /**
     * Loads the news contents for the current language and time zone, producing a [News] by
     * unwrapping the typed [GetNewsContents] response.
     */
    suspend fun run(): News {
        val language = repository.languageProvider.getLanguage()
        val zoneId = repository.dateTimeProvider.zoneId.id
        val data = repository.contentsApi.getNewsContents(
            language,
            zoneId,
            null, null, null, null, null, null,
            includeHidden,
            includeArchived,
            cursor,
        ).unwrap()
        // Map to the domain `News` (dropping entries the mapper skips) and cache every item by its id.
        val items = data.contents.mapNotNull { PanelMapper.toPanelFromEntry(it) }
        val news = News(
            contents = items,
            allContentIds = data.allContentIds,
        )
        // The map is keyed by id, so a repeated id keeps the later item.
        items.forEach { repository.pendingItems[it.id] = it }
        return news
    }
}
