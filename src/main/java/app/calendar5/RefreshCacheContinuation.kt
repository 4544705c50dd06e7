/*
 * Reloads the home announcements from the API and maps each one to a FeedItemData tagged with the
 * account's timezone. The mapped list becomes the session cache and the mutableAnnouncements value
 * inside one mutex section, so the two change together, and it is also returned.
 */
package app.calendar5

import app.announcement.FeedItemData
import app.mapper2.unwrap
import app.net.model.AnnouncementOpenType
import app.net.model.GetHomeAnnouncements
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.sync.withLock
import java.time.Instant

internal suspend fun refreshCache(session: AuthSession): List<FeedItemData> {
    // Reads the cached snapshot under the lock; the value is not used.
    session.mutex.withLock { session.cache }

    val language = session.provider.getLanguage()
    // If the flow emits no account or the account has no timezone, the zone provider's zone is
    // used instead.
    val static = session.npfRepository.getCurrentNintendoAccount().firstOrNull()
        ?.let { it.timezone } ?: session.zoneProvider.zone()

    val response = session.api.loadAnnouncements(
        language,
        accessToken = null, refresh = null, country = null,
        platform = null, os = null, version = null
    ).unwrap() as GetHomeAnnouncements

    val items = response.announcements.map { announcement ->
        val content = announcement.content
        // The published time is read as epoch seconds.
        val publishedAt = Instant.ofEpochSecond(content.publishedAt)
        // Web-view items link to webViewUrl and custom-tab items link to url; the other fields are
        // the same in both branches.
        when (content.openType) {
            AnnouncementOpenType.WEB_VIEW -> FeedItemData(
                content.id, content.webViewUrl, announcement.isRead, publishedAt,
                content.title, FeedItemData.OpenType.WEB_VIEW, static, content.imageUrl
            )
            AnnouncementOpenType.CUSTOM_TABS -> FeedItemData(
                content.id, content.url, announcement.isRead, publishedAt,
                content.title, FeedItemData.OpenType.CUSTOM_TABS, static, content.imageUrl
            )
        }
    }

    session.mutex.withLock {
        session.cache = AuthSession.AnnouncementCache(language, items)
        session.mutableAnnouncements.value = items
    }
    return items
}
