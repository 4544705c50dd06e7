package app.compose.lambda

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar5.SyncCoordinator
import app.feed.SignedInGraph
import app.feed.awaitMain
import app.feed.idleUntil
import app.feed.StandInScreen
import app.nintendo.model.CharacterType
import app.theme2.PageContent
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
 * The QR code setting ("setting_qrcode", MiscSettingRoute kind 0): the screen loads the user's QR code through the
 * graph's QrCodeViewModel (binding 26) when it opens: the backend's code for the user, drawn, shown with the time it is
 * valid until, under the account's nickname.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QrCodeScreenTest {
    @get:Rule
    val screen = StandInScreen()
    private val rule = screen.compose
    private val scope = screen.backend.scope

    @Test
    fun theScreenLoadsAndShowsTheQrCode() {
        val graph = SignedInGraph("device-qr-screen", scope)
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale,
            WorkerAccessorImpl(graph.context), Dispatchers.IO,
        )
        val viewModel = QrCodeViewModel(graph.accounts, settings, graph.errors)
        rule.setContent { PageContent(CharacterType.fromId(1)) { ShowDetailScreen(viewModel, onNavigationUp = {}) } }

        awaitMain("the QR code and the account, or an error") {
            viewModel.state.value.let { it.qrCodeBitmap != null && it.nintendoAccount != null } || viewModel.errorState.state.value.errors.isNotEmpty()
        }
        assertEquals(emptyList<Any>(), viewModel.errorState.state.value.errors)
        // The backend's code for the user, valid for a while.
        val qrCode = viewModel.state.value.qrCode!!
        assertTrue(qrCode.qrCodeParam.startsWith("user-") && qrCode.expiredAt > System.currentTimeMillis() / 1000)
        idleUntil { rule.onAllNodesWithText("Player").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Valid until", substring = true).assertExists()
        rule.onNodeWithText("Your QR code").assertExists()
        // The signed-in account's nickname (the sign-in stand-in's) heads the card.
        rule.onNodeWithText("Player").assertExists()
    }
}
