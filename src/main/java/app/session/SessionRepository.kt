package app.session

import app.config.ConfigSource
import app.repository.AppRepository
import kotlinx.coroutines.flow.first
import java.util.Locale

/**
 * The backend session: the access and refresh tokens that login hands out, kept encrypted in the
 * app's preferences (AppRepository: saveToken and getNetworkFlow hold the access token, saveEmail
 * and getEncryptedRefreshTokenFlow the refresh token; an empty value means none). The signed-in
 * device account id is kept by [appRepository] too.
 */
class SessionRepository(
    val appRepository: AppRepository,
    private val configSource: ConfigSource,
) {
    /** The access token, or null before login and after a relogin request. */
    suspend fun getSessionToken(): String? =
        appRepository.getNetworkFlow().first().takeIf { it.isNotEmpty() }?.let(configSource::decrypt)

    /** The refresh token; empty before login and after a relogin request. */
    suspend fun getRefreshToken(): String =
        appRepository.getEncryptedRefreshTokenFlow().first().takeIf { it.isNotEmpty() }?.let(configSource::decrypt) ?: ""

    suspend fun saveAccessToken(token: String) {
        appRepository.saveToken(configSource.encrypt(token))
    }

    suspend fun saveRefreshToken(token: String) {
        appRepository.saveEmail(configSource.encrypt(token))
    }

    /** Logged in while a refresh token is stored. */
    suspend fun isLoggedIn(): Boolean = getRefreshToken().isNotEmpty()

    /** The backend refused the refresh token: drop both tokens so the user logs in again. */
    suspend fun requestRelogin() {
        appRepository.saveToken("")
        appRepository.saveEmail("")
    }

    /**
     * The device's locale, whose region decides at launch whether the app is offered here
     * (nothing of the session keeps a country before the user signs in).
     */
    fun getLocale(): Locale = Locale.getDefault()
}
