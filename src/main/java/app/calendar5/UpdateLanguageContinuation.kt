/*
 * Sends an announcement update for itemId to the API. Then, under the mutex, it marks the matching
 * cached entries as read and publishes the new list.
 */
package app.calendar5

import app.net.model.UpdateAnnouncement
import kotlinx.coroutines.sync.withLock

internal suspend fun updateLanguage(session: AuthSession, itemId: String) {
    val isCurrent = true
    val api = session.api

    val body = UpdateAnnouncement()

    api.updateAnnouncement(
        session.provider.getLanguage(),
        itemId,
        accessToken = null, refresh = null, country = null,
        platform = null, os = null, version = null,
        body
    )

    session.mutex.withLock {
        // If nothing is cached yet, the function returns early and withLock still releases the
        // mutex.
        val snapshot = session.cache ?: return

        val update = snapshot.announcements.map {
            // Entries that are already read are kept as they are, not copied.
            if (it.language == itemId && it.isRead != isCurrent) it.copy(isRead = isCurrent) else it
        }

        session.cache = AuthSession.AnnouncementCache(
            snapshot.language, update
        )

        session.mutableAnnouncements.value = update
    }
}
