package app.net.api

/** The UsersApi client, under the name the repositories import. */
typealias UsersApi = app.api.UsersApi
