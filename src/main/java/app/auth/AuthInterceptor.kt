package app.auth

import app.calendar5.AuthRepository
import app.nintendo.model.ErrorResponseException
import app.session.SessionRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Signs each request with the stored access token (Authorization: Bearer). When the backend
 * answers 401, the token is refreshed once through the auth repository and the request is sent
 * again with the new one. When the refresh token is refused (403, e.g. RELOGIN_REQUIRED) the
 * session asks for a new login, and the 401 is handed on to the caller.
 */
class AuthInterceptor(
    private val sessionRepository: SessionRepository,
    private val authRepository: AuthRepository,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val token = runBlocking { sessionRepository.getSessionToken() }
        val response = chain.proceed(chain.request().withToken(token))
        if (response.code != 401) return response
        val newToken = try {
            runBlocking { authRepository.loadWithRelogin() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ErrorResponseException) {
            runBlocking { sessionRepository.requestRelogin() }
            return response
        } catch (e: Exception) {
            // Any other failure of the refresh leaves the original answer to the caller.
            return response
        }
        response.close()
        return chain.proceed(chain.request().withToken(newToken))
    }

    private fun Request.withToken(token: String?): Request =
        if (token.isNullOrEmpty()) this else newBuilder().header("Authorization", "Bearer $token").build()
}
