package app.calendar5

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.api.AuthApi
import app.api.ContentsApi
import app.codec.RetrofitClient
import app.crashlytics.Crashlytics
import app.feed.StandInBackend
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import app.nintendo.model.ServerApiException
import app.support.ComposeUtils
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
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
 * The contents repository (the graph's ContentRepository2) holds the home feed it loaded and hands
 * a content out from it until asked to go to the backend; a favourite goes to the backend and to
 * the held content.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentRepositoryTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun repository(): ContentRepository2 {
        val client = signedInClient("device-contents")
        val api = RetrofitClient("http://localhost:8080/", client, 12).create(ContentsApi::class.java)
        val preferences = AquavastPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("contents_settings") },
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("contents_backup") },
        )
        val crashlytics = object : Crashlytics {
            override fun recordException(throwable: Throwable) {}
            override fun log(message: String) {}
        }
        val accounts = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { context }, scope)
        return ContentRepository2(
            context, api, AndroidLocaleResolver(context), SystemTimeSource(), ComposeUtils(), preferences, accounts,
            Dispatchers.Unconfined,
        )
    }

    @Test
    fun servesHeldContentsUntilAskedAndKeepsFavourites() = runBlocking {
        val repository = repository()
        val feed = repository.refreshSession()
        assertEquals(listOf("c-001", "c-002", "c-003", "c-004"), feed.items.map { it.contentId })

        // In maintenance every call fails, yet a content of the loaded feed is still handed out.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        val held = repository.setDownloaded("c-002", false)
        assertTrue(held.fromCache)
        assertEquals("Festival night", held.content.title)
        assertThrows(ServerApiException::class.java) { runBlocking { repository.setDownloaded("c-002", true) } }
        standIn.maintenance = null

        // A favourite is sent to the backend and marks the held content too.
        assertFalse(repository.setDownloaded("c-001", false).content.isFavorite)
        repository.updateDownloadState("c-001", true)
        assertTrue(repository.setDownloaded("c-001", false).content.isFavorite)
        assertFalse(repository.setDownloaded("c-001", true).fromCache)
    }
}
