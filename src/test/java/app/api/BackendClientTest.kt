package app.api

import app.auth.DefaultHeadersInterceptor
import app.auth.ForwardingInterceptor
import app.auth.IdentityInterceptor
import app.auth.NetworkErrorInterceptor
import app.auth.TimeoutInterceptor
import app.codec.RetrofitClient
import app.feed.StandInBackend
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.model.PostAuthRefreshRequest
import app.net.model.PostAuthWebOnetimeTokenRequest
import app.net.model.PostAuthWebOnetimeTokenResponse
import app.net.response.unwrap
import app.nintendo.model.NetworkException
import app.nintendo.model.ServerApiException
import app.nintendo.model.StatusCodeException
import environment.Environment
import environment.LocaleResolver
import java.time.Instant
import java.util.Locale
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The app's backend clients (RetrofitClient with the interceptors of the DI graph's clients)
 * against the backend stand-in, reached through the base URL setting.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendClientTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    /**
     * A fixed US locale with "en-US" as the language, passed to DefaultHeadersInterceptor.
     */
    private val locale = object : LocaleResolver {
        override val appLocale: Locale = Locale.US
        override val languageLocale: Locale = Locale.US
        override val language: String = "en-US"
    }

    /** Built the way the DI graph builds its clients: the resource's base URL, then the interceptors. */
    private fun client(): RetrofitClient {
        // OkHttp runs application interceptors in insertion order, so this order decides which
        // interceptor sees a request or a failure first.
        val builder = OkHttpClient.Builder()
        builder.interceptors().add(NetworkErrorInterceptor())
        builder.interceptors().add(DefaultHeadersInterceptor(locale, Environment()))
        builder.interceptors().add(IdentityInterceptor())
        builder.interceptors().add(ForwardingInterceptor(Any()))
        builder.interceptors().add(TimeoutInterceptor())
        return RetrofitClient("http://localhost:8080/", builder, 12)
    }

    /**
     * This casts the unwrapped body to the login response. Any failure surfaces as the exception
     * unwrap throws.
     */
    private fun AuthApi.login(device: String): PostAuthLoginResponse = runBlocking {
        unwrap(postAuthLogin("en-US", PostAuthLoginRequest("id-token", "na-id-token", device))) as PostAuthLoginResponse
    }

    /**
     * The token is sent as a Bearer header, the five nullable arguments are left null, and "web"
     * is the requested target.
     */
    private fun AuthApi.oneTimeToken(accessToken: String): PostAuthWebOnetimeTokenResponse = runBlocking {
        unwrap(requestToken("en-US", "Bearer $accessToken", null, null, null, null, null, PostAuthWebOnetimeTokenRequest("web"))) as PostAuthWebOnetimeTokenResponse
    }

    @Test
    fun loginThenAuthenticatedCall() {
        val authApi = client().create(AuthApi::class.java)

        val login = authApi.login("device-1")

        // The first login from a device registers it, so isNewUser is true.
        assertTrue(login.isNewUser)
        assertTrue(authApi.oneTimeToken(login.accessToken).authOnetimeToken.isNotEmpty())
        // Without a token the backend refuses, and the app sees the status.
        val refused = assertThrows(StatusCodeException::class.java) {
            // getFastlyToken is called with no Authorization header at all.
            runBlocking { unwrap(authApi.getFastlyToken("en-US")) }
        }
        assertEquals(401, refused.statusCode)
        // The same device logging in again is no longer new.
        assertFalse(authApi.login("device-1").isNewUser)
    }

    @Test
    fun refusedRefreshTokenAsksForNewLogin() {
        val authApi = client().create(AuthApi::class.java)
        val first = authApi.login("device-2")
        // With access tokens expired and refresh tokens revoked, only a new login can give working
        // tokens.
        standIn.expireAccessTokens()
        standIn.revokeRefreshTokens()

        val refused = assertThrows(StatusCodeException::class.java) {
            runBlocking { unwrap(authApi.postAuthRefresh("en-US", PostAuthRefreshRequest(first.refreshToken, "device-2"))) }
        }
        assertEquals(403, refused.statusCode)
        // The server's error code comes through on the exception, so the app can tell a required
        // re-login from other 403s.
        assertEquals("RELOGIN_REQUIRED", refused.serverError?.errorCode)

        // The new login's tokens work again, for calls and for refresh.
        val second = authApi.login("device-2")
        assertTrue(authApi.oneTimeToken(second.accessToken).authOnetimeToken.isNotEmpty())
        runBlocking { unwrap(authApi.postAuthRefresh("en-US", PostAuthRefreshRequest(second.refreshToken, "device-2"))) }
    }

    @Test
    fun maintenanceBodyBecomesMaintenanceError() {
        val client = client()
        val token = client.create(AuthApi::class.java).login("device-3").accessToken
        standIn.maintenance = "Back at noon" to 1_797_400_800L

        val error = assertThrows(ServerApiException::class.java) {
            runBlocking { unwrap(client.create(AuthApi::class.java).requestToken("en-US", "Bearer $token", null, null, null, null, null, PostAuthWebOnetimeTokenRequest("web"))) }
        }

        assertEquals(503, error.statusCode)
        assertEquals("MAINTENANCE", error.serverError.errorCode)
        assertEquals("Back at noon", error.serverError.errorExtra?.maintenanceMessage)
        // The epoch seconds from the body are decoded into an Instant.
        assertEquals(Instant.ofEpochSecond(1_797_400_800L), error.serverError.errorExtra?.maintenanceEndTime)
    }

    @Test
    fun unreachableBackendIsNetworkError() {
        val authApi = client().create(AuthApi::class.java)
        standIn.shutdown()

        assertThrows(NetworkException::class.java) {
            // No unwrap is used here: the call throws NetworkException before any response exists.
            runBlocking { authApi.postAuthLogin("en-US", PostAuthLoginRequest("id-token", "na-id-token", "device-4")) }
        }
    }
}
