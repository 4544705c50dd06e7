package app.calendar5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.EventSchedulesApi
import app.feed.StandInBackend
import app.feed.preferencesStore
import app.nintendo.model.ServerApiException
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.DailyScheduleCollection
import stubs.backend.BackendStandIn
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Rule

/**
 * The event schedule repository (the graph's CalendarRepository3) keeps the calendar days it
 * loaded and serves a range from them while every day is held; asked without the cache, it loads
 * the range from the backend again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventScheduleRepositoryTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = backend.scope

    /** Signs in to the stand-in and sends its access token with every schedule call. */
    private fun repository(): EventScheduleRepository {
        val api = signedInApi("device-schedules", EventSchedulesApi::class.java)
        val preferences = preferencesStore("schedules", scope)
        return EventScheduleRepository(api, AndroidLocaleResolver(context), SystemTimeSource(), Dispatchers.Unconfined, preferences)
    }

    private fun ids(days: List<DailyScheduleCollection>) = days.associate { it.date.toString() to it.items.map { s -> s.id } }

    @Test
    fun servesCachedDaysUntilAskedToReload() = runBlocking {
        val repository = repository()
        val utc = ZoneId.of("UTC")
        val from = LocalDate.of(2026, 12, 16)
        val to = LocalDate.of(2026, 12, 17)
        val expected = mapOf("2026-12-16" to listOf("e-001"), "2026-12-17" to listOf("e-002"))

        // Nothing is held yet, so even a cached read goes to the backend.
        assertEquals(expected, ids(repository.syncRange(from, to, utc, useCache = true)))

        // In maintenance every call fails, yet the held days are still served.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        assertEquals(expected, ids(repository.syncRange(from, to, utc, useCache = true)))
        // A day outside the held range sends the whole range to the backend.
        assertThrows(ServerApiException::class.java) {
            runBlocking { repository.syncRange(from, to.plusDays(1), utc, useCache = true) }
        }
        // Asked to reload, it goes to the backend and fails there too.
        assertThrows(ServerApiException::class.java) {
            runBlocking { repository.syncRange(from, to, utc, useCache = false) }
        }

        standIn.maintenance = null
        assertEquals(expected, ids(repository.syncRange(from, to, utc, useCache = false)))
    }
}
