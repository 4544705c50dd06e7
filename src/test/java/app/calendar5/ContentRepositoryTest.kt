package app.calendar5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.ContentsApi
import app.feed.RecordingCrashlytics
import app.feed.StandInBackend
import app.feed.preferencesStore
import app.nintendo.model.ServerApiException
import app.support.ComposeUtils
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
    private val scope = backend.scope

    private fun repository(): ContentRepository2 {
        val api = signedInApi("device-contents", ContentsApi::class.java)
        val preferences = preferencesStore("contents", scope)
        val accounts = NpfAccountManager(Dispatchers.Unconfined, RecordingCrashlytics(), { context }, scope)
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
