package app.nav

import android.app.Application
import app.calendar5.signedInSpotsRepository
import app.feed.StandInBackend
import app.feed.idleUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The bottom navigation host's SpotViewModel (built by the graph on the spots repository) loads
 * the spots when it is created; a failing backend is only logged.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    private fun repository() = signedInSpotsRepository("device-home", Dispatchers.IO)

    /** Runs the main looper (viewModelScope's dispatcher) until [done] or [millis] have passed. */

    @Test
    fun createdViewModelLoadsSpotsAndSurvivesMaintenance() {
        val repository = repository()
        standIn.maintenance = "Back soon" to 1_797_400_800L
        SpotViewModel(repository)
        idleUntil(millis = 500) { false }
        assertNull(repository.getForecasts().value)

        standIn.maintenance = null
        SpotViewModel(repository)
        idleUntil { repository.getForecasts().value != null }
        assertEquals(listOf("s-001", "s-002"), repository.getForecasts().value?.map { it.id })
    }
}
