package app.settings

import app.feed.awaitMain
import android.app.Application
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar5.SyncCoordinator
import app.feed.SignedInGraph
import app.feed.StandInBackend
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.feature.settings.ui.qrcode.QrCodeViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The QR code setting's ViewModel as the graph builds it (binding 26) against the backend stand-in:
 * the user's QR code is loaded from the settings API and drawn, valid for a while.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeViewModelTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = backend.scope

    @Test
    fun theUsersQrCodeIsLoadedAndDrawn() {
        val graph = SignedInGraph("device-qr", scope)
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale,
            WorkerAccessorImpl(graph.context), Dispatchers.IO,
        )
        val viewModel = QrCodeViewModel(graph.accounts, settings, graph.errors)

        viewModel.load()
        awaitMain("the QR code or an error") { viewModel.state.value.qrCodeBitmap != null || viewModel.errorState.state.value.errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), viewModel.errorState.state.value.errors)

        val state = viewModel.state.value
        assertTrue(state.qrCode!!.qrCodeParam.startsWith("user-"))
        assertTrue(state.qrCode!!.expiredAt > System.currentTimeMillis() / 1000)
        assertEquals(false, state.isLoading)
    }
}
