package app.mapper2

import app.announcement.FeedItemData
import app.net.model.AnnouncementOpenType
import app.net.model.UserAnnouncement
import java.time.Instant
import java.time.ZoneId

/**
 * A scheduled announcement as a feed item: WEB_VIEW opens its web-view URL, CUSTOM_TABS its plain
 * URL; the publication time is shown in the device's zone.
 */
fun UserAnnouncement.toFeedItemData(): FeedItemData {
    val content = announcement
    val openType = when (content.openType) {
        AnnouncementOpenType.WEB_VIEW -> FeedItemData.OpenType.WEB_VIEW
        AnnouncementOpenType.CUSTOM_TABS -> FeedItemData.OpenType.CUSTOM_TABS
    }
    return FeedItemData(
        id = content.id,
        url = if (openType == FeedItemData.OpenType.WEB_VIEW) content.webViewUrl else content.url,
        isRead = isRead,
        date = Instant.ofEpochSecond(content.publishedAt),
        title = content.title,
        openType = openType,
        zoneId = ZoneId.systemDefault(),
        imageUrl = content.imageUrl,
        hasBadge = showUnreadLamp,
    )
}
