package app.net.api

/** The AuthApi client, under the name the repositories import. */
typealias AuthApi = app.api.AuthApi
