package app.announcement

import kotlinx.coroutines.flow.StateFlow

/**
 * The announcements as the announcement screens use them: an opened announcement is submitted so
 * the server (and the cached list) mark it read.
 */
interface AnnouncementRepository {
    suspend fun submitAnnouncement(announcementId: String)

    /** The loaded announcements; null until a load finishes. */
    fun getAnnouncements(): StateFlow<List<FeedItemData>?>

    suspend fun loadAnnouncements(language: String)
}
