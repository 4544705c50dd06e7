package app.net.api

/** The SpotsApi client, under the name the repositories import. */
typealias SpotsApi = app.api.SpotsApi
