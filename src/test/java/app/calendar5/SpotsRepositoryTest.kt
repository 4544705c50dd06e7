package app.calendar5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.AuthApi
import app.api.SpotsApi
import app.codec.RetrofitClient
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import app.nintendo.model.ServerApiException
import environment.AndroidLocaleResolver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The spots repository (the graph's ForecastRepository) keeps the spots it loaded and hands them
 * out without asking the backend again until it is refreshed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotsRepositoryTest {
    private val standIn = BackendStandIn()

    @Before
    fun setUp() {
        standIn.start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        standIn.shutdown()
    }

    /** Signs in to the stand-in and sends its access token with every spots call. */
    private fun repository(): ForecastRepository {
        val login = runBlocking {
            unwrap(RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(AuthApi::class.java)
                .postAuthLogin("en-US", PostAuthLoginRequest("id-token", "na-id-token", "device-spots"))) as PostAuthLoginResponse
        }
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer ${login.accessToken}").build())
        }
        val spotsApi = RetrofitClient("http://localhost:8080/", client, 12).create(SpotsApi::class.java)
        return SpotsRepository(spotsApi, AndroidLocaleResolver(ApplicationProvider.getApplicationContext()), Dispatchers.Unconfined)
    }

    @Test
    fun servesCachedSpotsUntilRefreshed() = runBlocking {
        val repository = repository()
        assertEquals(listOf("s-001", "s-002"), repository.resolveForecast().map { it.id })

        // In maintenance every call fails, yet the loaded spots are still there.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        assertThrows(ServerApiException::class.java) { runBlocking { repository.resolveForecast() } }
        assertEquals(listOf("s-001", "s-002"), repository.getForecasts().value?.map { it.id })

        standIn.maintenance = null
        repository.refresh()
        assertNull(repository.getForecasts().value)
        repository.resolveForecast()
        assertEquals(listOf("Harbour gate", "Station square"), repository.getForecasts().value?.map { it.title })
    }

    @Test
    fun loadedSpotReplacesItsCachedCopyWhileFetchedOneIsNotKept() = runBlocking {
        val repository = repository()

        repository.loadLocation("s-002", "Asia/Tokyo")
        repository.fetchForecast("s-001")
        assertEquals(listOf("s-002"), repository.getForecasts().value?.map { it.id })

        repository.resolveForecast()
        repository.loadLocation("s-002", "Asia/Tokyo")
        assertEquals(listOf("s-001", "s-002"), repository.getForecasts().value?.map { it.id })
    }
}
