package app.zenlerio

import app.feed.errorStates
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.calendar5.signedInSpotsRepository
import app.feed.StandInScreen
import app.nintendo.model.CharacterType
import app.soundcheck.SoundCheckViewModel
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import app.theme2.PageContent
import com.yamaha.android.ookdecoder.OOKDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The sound check-in screen opens the event page that a heard code checked in to, once: the
 * address is consumed as it opens, so the screen does not open it again and listens on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SoundCheckInScreenTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val screen = StandInScreen(standIn)
    private val rule = screen.compose

    @Test
    fun heardCodeOpensTheEventPageOnce() {
        val holder = SoundStateHolder()
        val errors = errorStates()
        // The saved-state entry spot_id picks the spot; the opened address ends with it, as in
        // events/s-001.
        val viewModel = SoundCheckViewModel(
            holder,
            SoundRecorderController(CoroutineScope(SupervisorJob()), Dispatchers.Unconfined, holder),
            signedInSpotsRepository("device-sound-screen", Dispatchers.IO),
            SavedStateHandle(mapOf("spot_id" to "s-001")),
            errors,
        )
        // Every address the screen opens is collected, so a second opening would show up as a
        // second entry.
        val opened = mutableListOf<String>()
        rule.setContent {
            PageContent(CharacterType.NONE) {
                SoundCheckInScreen(viewModel, onNavigationUp = {}, onNavigateSpecialContent = { opened += it })
            }
        }
        rule.waitForIdle()

        OOKDecoder.hear(1, 0, 0, "HARBOUR-2026")
        // The check-in passes through work on other threads, so the main looper and the
        // composition are pumped in turns for up to five seconds.
        val deadline = System.currentTimeMillis() + 5_000
        while (opened.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(20)
        }
        // One more idle after the loop lets any later recomposition run, so a second opening would
        // reach the list before the single-entry check.
        rule.waitForIdle()

        assertEquals(listOf("${standIn.baseUrl}events/s-001"), opened)
        assertNull(viewModel.uiState.value.realEventUri)
    }
}
