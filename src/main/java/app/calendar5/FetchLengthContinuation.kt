/*
 * Fetches the unread announcement count in the session's language, leaving every other request
 * field null, and returns it.
 */
package app.calendar5

import app.mapper2.unwrap
import app.net.model.GetAnnouncementUnreadCount

internal suspend fun fetchLength(session: AuthSession): Long {
    val response = session.api.fetchCount(
        session.provider.getLanguage(),
        accessToken = null, refresh = null, country = null,
        platform = null, os = null, version = null
    ).unwrap() as GetAnnouncementUnreadCount

    return response.count
}
