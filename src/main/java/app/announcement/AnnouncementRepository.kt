package app.announcement

/**
 * The announcements as the announcement screens use them: an opened announcement is submitted so
 * the server (and the cached list) mark it read.
 */
interface AnnouncementRepository {
    suspend fun submitAnnouncement(announcementId: String)
}
