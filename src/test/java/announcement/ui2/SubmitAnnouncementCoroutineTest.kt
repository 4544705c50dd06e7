package announcement.ui2

import android.app.Application
import app.feed.SignedInGraph
import app.feed.StandInBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * Marking an opened announcement read, through the graph's announcement view model and repository
 * against the backend stand-in: the held list and the backend both say read; a failed submit goes
 * to the crash reporter instead of reaching the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitAnnouncementCoroutineTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = backend.scope

    @Test
    fun readMarkReachesListAndBackend() = runBlocking {
        val graph = SignedInGraph("device-announcements", scope)
        val repository = graph.announcements
        val viewModel = AnnouncementViewModel(repository, graph.crashlytics)
        repository.loadAnnouncements("en")
        // The first page: the newest two, none read.
        assertEquals(listOf("a-003" to false, "a-002" to false), repository.getAnnouncements().value?.map { it.id to it.isRead })

        SubmitAnnouncementCoroutine(viewModel, "a-002")()
        assertEquals(listOf("a-002"), repository.getAnnouncements().value?.filter { it.isRead }?.map { it.id })
        repository.reloadAnnouncements()
        assertEquals(listOf("a-002"), repository.getAnnouncements().value?.filter { it.isRead }?.map { it.id })
        assertTrue(graph.recorded.isEmpty())

        // In maintenance the submit fails; the failure is recorded, not thrown.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        SubmitAnnouncementCoroutine(viewModel, "a-001")()
        assertEquals(1, graph.recorded.size)
        assertEquals(listOf("a-002"), repository.getAnnouncements().value?.filter { it.isRead }?.map { it.id })
    }
}
