package app.net

/** The announcements client, under the name the announcement repository imports. */
typealias AnnouncementsApi = app.api.AnnouncementsApi
