/*
 * Exercises SoundCheckViewModel against BackendStandIn. Codes are fed in through OOKDecoder.hear;
 * the view model checks in with the code the backend accepts and exposes the spot's event URI.
 * Each test gets a fresh view model and repository for its own device id through viewModel(),
 * whose recorder and view model share one SoundStateHolder. The tests cover a wrong code followed
 * by a right one, a code heard after the timeout until retry is called, and a code heard after the
 * view model is cleared.
 */
package app.soundcheck

import app.feed.errorStates
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.calendar5.signedInSpotsRepository
import app.feed.StandInBackend
import app.feed.idleUntil
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import com.yamaha.android.ookdecoder.OOKDecoder
import java.net.URI
import java.time.Duration
import ook.decoder.SignalDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Sound check-in at a spot (graph binding 29): the decoder hears the spot's audio code, the view
 * model checks in with it at the backend and opens the spot's event page; a wrong code keeps it
 * listening, and after the timeout it hears nothing until the user retries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundCheckViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    /**
     * The repository is returned alongside the view model so a test can query the check-in's
     * result. The recorder's Unconfined dispatcher runs its work on the calling thread.
     */
    private fun viewModel(device: String): Pair<SoundCheckViewModel, app.calendar5.ForecastRepository> {
        val repository = signedInSpotsRepository(device, Dispatchers.IO)
        val holder = SoundStateHolder()
        val recorder = SoundRecorderController(CoroutineScope(SupervisorJob()), Dispatchers.Unconfined, holder)
        val errors = errorStates()
        return SoundCheckViewModel(holder, recorder, repository, SavedStateHandle(mapOf("spot_id" to "s-001")), errors) to repository
    }

    @Test
    fun heardCodeChecksInAtTheSpot() {
        val (viewModel, repository) = viewModel("device-sound")
        // Gives the view model 300 ms after creation before any code is heard.
        idleUntil(millis = 300) { false }

        // hear's Boolean result is asserted here; the last test shows it is false once the view
        // model is cleared.
        assertTrue(OOKDecoder.hear(1, 0, 0, "STATION-2026"))
        idleUntil(millis = 1_000) { false }
        // A rejected code leaves no URI and adds no error, so the view model stays in its
        // listening state.
        assertNull(viewModel.uiState.value.realEventUri)
        assertTrue(viewModel.errorState.state.value.errors.isEmpty())

        assertTrue(OOKDecoder.hear(1, 0, 0, "HARBOUR-2026"))
        idleUntil { viewModel.uiState.value.realEventUri != null }
        assertEquals(URI("${standIn.baseUrl}events/s-001"), viewModel.uiState.value.realEventUri)
        // The check-in is held by the backend: its ticket is the user's now.
        assertEquals(1, runBlocking { repository.fetchImage() }.size)
    }

    @Test
    fun codeHeardAfterTheTimeoutWaitsForARetry() {
        val (viewModel, _) = viewModel("device-sound-timeout")
        idleUntil(millis = 300) { false }
        // Advancing the main looper by exactly TIMEOUT_MILLIS is enough to reach the timeout
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SoundCheckViewModel.TIMEOUT_MILLIS))
        assertTrue(viewModel.uiState.value.isTimeout)

        // hear's result is not asserted here; the check is that no check-in follows.
        OOKDecoder.hear(1, 0, 0, "HARBOUR-2026")
        idleUntil(millis = 1_000) { false }
        assertNull(viewModel.uiState.value.realEventUri)

        // retry is called before the next hear; without it the code is ignored, as in the
        // timed-out step just above.
        viewModel.retry()
        OOKDecoder.hear(1, 0, 0, "HARBOUR-2026")
        idleUntil { viewModel.uiState.value.realEventUri != null }
        assertEquals(URI("${standIn.baseUrl}events/s-001"), viewModel.uiState.value.realEventUri)
    }

    @Test
    fun leavingTheSoundCheckInStopsTheMicrophone() {
        val store = ViewModelStore()
        // The factory lets the ViewModelStore own the view model, so clearing the store runs the
        // view model's clearing path.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = viewModel("device-sound-leave").first as T
        }
        ViewModelProvider(store, factory)[SoundCheckViewModel::class.java]
        // Waits until the decoder is recording, so the later false from hear follows the clear
        // rather than recording never having started.
        idleUntil { SignalDecoder.getInstance().isRecording }
        // The screen's back stack entry goes: its view model is cleared.
        store.clear()
        assertFalse(OOKDecoder.hear(1, 0, 0, "HARBOUR-2026"))
    }
}
