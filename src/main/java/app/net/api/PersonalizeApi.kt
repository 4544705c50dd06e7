package app.net.api

/** The PersonalizeApi client, under the name the repositories import. */
typealias PersonalizeApi = app.api.PersonalizeApi
