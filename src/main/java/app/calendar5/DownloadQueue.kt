package app.calendar5

import app.model.UserAccount as Account

/**
 * The signed-in user's account data from the backend (favourite IPs, server time), cached until
 * awaitCompletion clears it.
 */
interface DownloadQueue : Completable {
    /** The account, from the cache unless [loadItem] asks for a fresh load. */
    suspend fun loadOfflineFlag(loadItem: Boolean): Account

    /** Whether an account is cached. */
    suspend fun refreshToken(): Boolean

    /** Saves the chosen favourite IPs. */
    suspend fun saveDownloads(items: List<Any>)
}
