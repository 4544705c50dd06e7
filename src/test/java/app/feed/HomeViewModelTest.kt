package app.feed

import android.app.Application
import androidx.lifecycle.viewModelScope
import app.api.AnnouncementsApi
import app.net.model.UpdateAnnouncement
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The home tab's view model as the graph builds it (binding 14), on the real repositories against
 * the backend stand-in: it shows the feed of the seed's contents, announcements and tickets, and
 * pull-to-refresh goes to the backend again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = backend.scope

    private fun viewModel(graph: SignedInGraph): HomeViewModel = homeViewModel(graph, scope)

    @Test
    fun showsTheSeedFeedAndRefreshesFromTheBackend() {
        val graph = SignedInGraph("device-home", scope)
        val viewModel = viewModel(graph)
        // The screen collects the tab's content while it is shown.
        viewModel.viewModelScope.launch { viewModel.observeHomeContent() }
        idleUntil(10_000) { viewModel.uiState.value.isLoaded }

        val state = viewModel.uiState.value
        // The personalized feed of the chosen skin's IP, today's schedule and the announcements' first page.
        assertEquals(listOf("c-001", "c-003"), state.featuredContentFeedItem.map { it.id })
        assertEquals(listOf("e-001"), state.homeScheduleContent?.dailyScheduleCollection?.items?.map { it.id })
        assertEquals(listOf("a-003", "a-002"), state.announcements.map { it.id })
        assertTrue(state.announcements.none { it.isRead })
        assertFalse(state.shouldShowOfflineBanner)

        // Another device of the account reads an announcement; pull-to-refresh fetches it again.
        runBlocking {
            graph.api(AnnouncementsApi::class.java).updateAnnouncement(
                "en-US", "a-003", accessToken = null, refresh = null, country = null, platform = null, os = null, version = null,
                UpdateAnnouncement(),
            )
        }
        assertTrue(viewModel.uiState.value.announcements.none { it.isRead })
        viewModel.onRefreshHomeContent()
        idleUntil { viewModel.uiState.value.announcements.any { it.isRead } }
        assertEquals(listOf("a-003"), viewModel.uiState.value.announcements.filter { it.isRead }.map { it.id })

        // Pulled while the backend is down (once the first pull has ended), the feed shown stays under the offline banner.
        idleUntil(10_000) { !viewModel.uiState.value.isRefreshing }
        standIn.maintenance = "Back soon" to 1_797_400_800L
        viewModel.onRefreshHomeContent()
        idleUntil(10_000) { viewModel.uiState.value.shouldShowOfflineBanner }
        assertTrue(viewModel.uiState.value.shouldShowOfflineBanner)
        assertEquals(2, viewModel.uiState.value.featuredContentFeedItem.size)
    }
}
