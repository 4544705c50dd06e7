package app.calendar5

import androidx.test.core.app.ApplicationProvider
import app.api.AuthApi
import app.api.SpotsApi
import app.codec.RetrofitClient
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import environment.AndroidLocaleResolver
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/** Test helper: signs in to the running backend stand-in; the client's calls carry that login's access token. */
fun signedInClient(deviceId: String): OkHttpClient.Builder {
    val login = runBlocking {
        unwrap(RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(AuthApi::class.java)
            .postAuthLogin("en-US", PostAuthLoginRequest("id-token", "na-id-token", deviceId))) as PostAuthLoginResponse
    }
    return OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${login.accessToken}").build())
    }
}

/**
 * Test helper: signs in to the running backend stand-in and returns a spots repository whose calls
 * carry that login's access token.
 */
fun signedInSpotsRepository(deviceId: String, dispatcher: CoroutineDispatcher): ForecastRepository {
    val spotsApi = signedInApi(deviceId, SpotsApi::class.java)
    return SpotsRepository(spotsApi, AndroidLocaleResolver(ApplicationProvider.getApplicationContext()), dispatcher)
}

/** Test helper: the client of the backend API [type], signed in to the running backend stand-in as [deviceId]. */
fun <T> signedInApi(deviceId: String, type: Class<T>): T = RetrofitClient("http://localhost:8080/", signedInClient(deviceId), 12).create(type)
