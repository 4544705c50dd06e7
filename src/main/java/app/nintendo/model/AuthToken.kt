package app.nintendo.model

/** A one-time token for a web page that signs the user in by itself. */
data class AuthToken(val token: String)
