package app.auth

import app.calendar5.AuthRepository
import app.calendar5.LoginFlow
import app.nintendo.model.LoginResult
import app.nintendo.model.StatusCodeException
import com.jaldavan.npf.sdk.NPFSDKNative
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
 * again with the new one. When the refresh token is refused (403 RELOGIN_REQUIRED: the session
 * requested a relogin) the sign-in SDK's user logs in to the backend again and the request is sent
 * with its token; where that fails too, or on another 403, the 401 is handed on to the caller.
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
        } catch (e: StatusCodeException) {
            if (e.serverError?.errorCode != "RELOGIN_REQUIRED") return response
            try {
                runBlocking { relogin() }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                return response
            }
        } catch (e: Exception) {
            // Any other failure of the refresh leaves the original answer to the caller.
            return response
        }
        response.close()
        return chain.proceed(chain.request().withToken(newToken))
    }

    /**
     * The relogin: the sign-in SDK signs its user in again, and that user's tokens log in to the
     * backend (LoginFlow stores the new session); the new access token.
     */
    private suspend fun relogin(): String {
        val user = NPFSDKNative.getBaasAccountService().retryBaasAuth()
        val login = LoginResult(user.idToken!!, user.deviceAccount!!, user.nintendoAccount!!.idToken!!, false)
        return LoginFlow(authRepository, login).accessToken
    }

    private fun Request.withToken(token: String?): Request =
        if (token.isNullOrEmpty()) this else newBuilder().header("Authorization", "Bearer $token").build()
}
