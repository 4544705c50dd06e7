/*
 * Holds the auth API, IO dispatcher, session store and language source that the login and
 * token-refresh functions read from, and exposes token refresh as a suspending call.
 */
package app.calendar5

import environment.AndroidLocaleResolver
import app.api.AuthApi
import app.session.SessionRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The internal members let package functions such as LoginFlow reach the dispatcher and session
 * store.
 */
class AuthRepository(
    val authApi: AuthApi,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val tokenStore: SessionRepository,
    val accountProvider: AndroidLocaleResolver,
) {
    /**
     * Refreshes the access token on [ioDispatcher].
     *
     * @return the new access token
     */
    suspend fun loadWithRelogin(): String = withContext(ioDispatcher) { RetryAfterRelogin(repository = this@AuthRepository) }
}
