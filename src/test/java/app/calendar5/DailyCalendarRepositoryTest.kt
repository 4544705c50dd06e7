package app.calendar5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.CalendarsApi
import app.codec.RetrofitClient
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.feed.RecordingCrashlytics
import app.feed.StandInBackend
import app.feed.preferencesStore
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.nintendo.model.ServerApiException
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import java.time.Instant
import java.time.LocalDate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The daily-calendar repository (the graph's CalendarRepository2) holds the month's days it
 * fetched and serves a skin's days from them until asked to fetch again; a skin change empties it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DailyCalendarRepositoryTest {
    private val standIn = BackendStandIn()

    /**
     * The rule runs the backend over standIn for each test, and its scope also owns the
     * preferences store made in repository().
     */
    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = backend.scope

    private fun repository(): CalendarRepository2 {
        // The animation downloader gets an unsigned client on the same local address; nothing in
        // this test checks its downloads.
        val downloader = AnimationRepository(
            ContextFilesDirProvider(context),
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java),
            RecordingCrashlytics(),
            Dispatchers.IO,
        )
        val preferences = preferencesStore("calendars", scope)
        // The seed's calendars are of December 2026.
        val clock = SystemTimeSource().apply { initialize(Instant.parse("2026-12-16T03:00:00Z").toEpochMilli()) }
        // Dispatchers.Unconfined starts the repository's work in the calling coroutine instead of
        // on a thread pool.
        return CalendarRepository2(
            signedInApi("device-calendars", CalendarsApi::class.java),
            AndroidLocaleResolver(context), clock, downloader, preferences, Dispatchers.Unconfined,
        )
    }

    @Test
    fun servesHeldDaysUntilAskedToFetch() = runBlocking {
        val repository = repository()
        val skin = CharacterType.fromId(1)
        // Before any fetch nothing is held, so a cached read comes back as an empty map rather
        // than going to the backend.
        assertTrue(repository.getDaysOfType(skin, useCache = true).isEmpty())

        // useCache = false goes to the backend. The result is keyed by LocalDate, and every day it
        // holds carries the skin that was asked for.
        val fetched = repository.getDaysOfType(skin, useCache = false)
        assertEquals("cal-1216", fetched[LocalDate.of(2026, 12, 16)]?.id)
        assertTrue(fetched.values.all { it.ip == skin })

        // In maintenance every call fails, yet the held days are still served.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        // The cached read equals the whole earlier map, so no held day was lost or replaced while
        // calls fail.
        assertEquals(fetched, repository.getDaysOfType(skin, useCache = true))
        assertThrows(ServerApiException::class.java) { runBlocking { repository.getDaysOfType(skin, useCache = false) } }
        standIn.maintenance = null

        // A skin change empties what is held.
        repository.refreshEvents()
        // After refreshEvents the same cached read is empty again, just as it was before the first
        // fetch.
        assertTrue(repository.getDaysOfType(skin, useCache = true).isEmpty())
    }
}
