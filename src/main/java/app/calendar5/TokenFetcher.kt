package app.calendar5

import app.nintendo.model.AuthToken

/** Gets one-time tokens for the web pages that need the signed-in account. */
interface TokenFetcher {
    /** A new one-time token for [nintendoAccount]. */
    suspend fun fetchToken(nintendoAccount: String): AuthToken
}
