/*
 * Holds the home screen's announcement items, flags whether there are any, and caps display at
 * three.
 */
package app.home.ui

import app.announcement.FeedItemData

data class HomeAnnouncementUiData(
    val announcements: List<FeedItemData>,
) {
    val hasAnnouncements: Boolean = announcements.isNotEmpty()
    val maxVisible: Int = 3
}
