/*
 * Checks that the spots repository from signedInSpotsRepository keeps the spots it loaded in
 * getForecasts while the backend is in maintenance. refresh empties them, and the next
 * resolveForecast loads them again. A second test shows that loadLocation puts a spot into the
 * held list while fetchForecast adds nothing. It also shows that loadLocation after a full load
 * keeps each spot only once.
 */
package app.calendar5

import android.app.Application
import app.feed.StandInBackend
import app.nintendo.model.ServerApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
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

    @get:Rule
    val backend = StandInBackend(standIn)

    /**
     * Each call signs in again as device-spots and returns a new repository, so the two tests
     * share no held spots.
     */
    private fun repository() = signedInSpotsRepository("device-spots", Dispatchers.Unconfined)

    @Test
    fun servesCachedSpotsUntilRefreshed() = runBlocking {
        val repository = repository()
        assertEquals(listOf("s-001", "s-002"), repository.resolveForecast().map { it.id })

        // In maintenance every call fails, yet the loaded spots are still there.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        assertThrows(ServerApiException::class.java) { runBlocking { repository.resolveForecast() } }
        // getForecasts still exposes the list from the first load, which the failed call left
        // unchanged.
        assertEquals(listOf("s-001", "s-002"), repository.getForecasts().value?.map { it.id })

        standIn.maintenance = null
        repository.refresh()
        // refresh clears the held value to null, not to an empty list.
        assertNull(repository.getForecasts().value)
        repository.resolveForecast()
        assertEquals(listOf("Harbour gate", "Station square"), repository.getForecasts().value?.map { it.title })
    }

    @Test
    fun loadedSpotReplacesItsCachedCopyWhileFetchedOneIsNotKept() = runBlocking {
        val repository = repository()

        repository.loadLocation("s-002", "Asia/Tokyo")
        repository.fetchForecast("s-001")
        // Only the spot from loadLocation is held; the one returned by fetchForecast was not
        // added.
        assertEquals(listOf("s-002"), repository.getForecasts().value?.map { it.id })

        repository.resolveForecast()
        repository.loadLocation("s-002", "Asia/Tokyo")
        // After the full load, loading s-002 again still leaves two spots, so it replaced its held
        // copy instead of adding a second one.
        assertEquals(listOf("s-001", "s-002"), repository.getForecasts().value?.map { it.id })
    }
}
