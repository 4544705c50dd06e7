/*
 * Checks that QrCodeCheckInViewModel rejects one scanned code with a reader error and accepts
 * another, checking in at spot s-001. The view model is built from a signed-in repository, a spot
 * resolved through that same repository, and the shared error states. The first scan's error is
 * dismissed before the second scan, so the final assertions read only the accepted check-in's
 * state.
 */
package app.prinorel

import app.feed.errorStates
import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.calendar5.signedInSpotsRepository
import app.error2.ErrorState
import app.feed.StandInBackend
import app.feed.idleUntil
import app.mapper2.toApp
import java.net.URI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import state.StateHolder
import stubs.backend.BackendStandIn

/**
 * QR-code check-in (graph binding 25): a scanned venue code checks in at the spot and gives its
 * event page; a wrong code shows the reader's error, whose retry scans again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeCheckInViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    private val errors = errorStates()

    @Test
    fun scannedCodeChecksInAndWrongCodeScansAgain() {
        val repository = signedInSpotsRepository("device-qr", Dispatchers.IO)
        // The spot comes from the repository's own forecast, so the view model checks in with an
        // id the backend knows; first() throws if s-001 is absent.
        val spot = runBlocking { repository.resolveForecast() }.first { it.id == "s-001" }.toApp()
        val viewModel = QrCodeCheckInViewModel(repository, StateHolder<Boolean>(), SavedStateHandle(mapOf("spot" to spot)), errors)

        viewModel.activateSpotByQrCode("STATION-2026")
        // The predicate never holds, so this waits out the whole 1,000 ms and lets the rejected
        // check-in finish before its state is read.
        idleUntil(millis = 1_000) { false }
        assertFalse(viewModel.uiState.value.isCheckInSuccess)
        assertEquals(listOf(ErrorState.QrCodeReaderFailure()), viewModel.errorStateHolder.state.value.errors)
        // Clears the reader error so it does not carry over into the second scan's state.
        viewModel.errorStateHolder.dismiss()

        viewModel.activateSpotByQrCode("HARBOUR-2026")
        idleUntil { viewModel.uiState.value.isCheckInSuccess }
        assertEquals(URI("${standIn.baseUrl}events/s-001"), viewModel.uiState.value.realEventUrl)
        // After the accepted check-in, s-001 is still among the repository's forecasts.
        assertTrue(repository.getForecasts().value!!.any { it.id == "s-001" })
    }
}
