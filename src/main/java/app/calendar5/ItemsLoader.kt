/*
 * Fetches content entries for a list of ids in the current language and time zone, maps them to
 * panels, and caches each panel by id in the repository's pending map.
 */
package app.calendar5

import app.net.response.unwrap
import app.mapper2.PanelMapper
import app.net.model.GetContents
import app.codec.StringListHolder
import app.content2.ContentData

internal suspend fun ItemsLoader(source: ContentRepository2, ids: List<String>): List<ContentData> {
    val language = source.languageProvider.language
    val timeZone = source.dateTimeProvider.zoneId.id

    val response = source.contentsApi.getContents(
        language = language,
        timezone = timeZone,
        body = StringListHolder(items = ids),
    )
    val contents = unwrap(response) as GetContents

    val fetched = contents.contents
    val result = buildList {
        for (entry in fetched) {
            // Entries the mapper turns into null are dropped, so the result can be shorter than
            // ids.
            PanelMapper.toPanelFromEntry(entry)?.let { add(it) }
        }
    }
    for (item in result) {
        // A panel whose id is already in the map replaces the earlier one.
        source.pendingItems[item.id] = item
    }
    return result
}
