package app.net.api

/** The SettingApi client, under the name the repositories import. */
typealias SettingApi = app.api.SettingApi
