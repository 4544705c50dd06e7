package app.announcement

import java.time.Instant
import java.time.ZoneId

/**
 * One announcement as the home feed and the announcement list show it: [url] is the link its
 * [openType] opens (the web-view URL for WEB_VIEW, the plain URL for CUSTOM_TABS), [date] the
 * publication time shown in [zoneId], [hasBadge] the server's unread lamp.
 */
data class FeedItemData(
    val id: String,
    val url: String,
    val isRead: Boolean,
    val date: Instant,
    val title: String,
    val openType: OpenType,
    val zoneId: ZoneId,
    val imageUrl: String?,
    val hasBadge: Boolean = false,
) {
    enum class OpenType {
        WEB_VIEW,
        CUSTOM_TABS,
    }
}
