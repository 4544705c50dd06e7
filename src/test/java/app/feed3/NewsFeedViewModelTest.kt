package app.feed3

import android.app.Application
import app.analytics.EventSink
import app.calendar5.AppSettingsSource
import app.calendar5.PushTokenApi
import app.favorite.FavoriteContentManager
import app.feed.SignedInGraph
import app.feed.StandInBackend
import app.feed.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The news list (the graph's NewsFeedViewModel on the contents repository) loads its first page
 * from the backend stand-in and pages in the ids it has not loaded yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsFeedViewModelTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** The news page's view model over a signed-in graph, its first page fetched. */
    private fun loadedNews(deviceId: String): NewsFeedViewModel {
        val graph = SignedInGraph(deviceId, scope)
        val onboarding = PushTokenApi(graph.preferences)
        return newsViewModel(graph, onboarding).apply {
            refresh()
            idleUntil { uiStateFlow.value.result != null }
        }
    }

    @Test
    fun loadMoreFetchesTheIdsNotLoadedYet() {
        val viewModel = loadedNews("device-news")
        // The seed's page is two long.
        assertEquals(listOf("c-001", "c-002"), viewModel.uiStateFlow.value.result?.contents?.map { it.id })
        assertEquals(listOf("c-001", "c-002", "c-003"), viewModel.uiStateFlow.value.allContentIds)

        viewModel.loadMore()
        idleUntil { viewModel.uiStateFlow.value.loadedContentIds.size == 3 }
        assertEquals(setOf("c-001", "c-002", "c-003"), viewModel.uiStateFlow.value.result?.contents?.map { it.id }?.toSet())
    }

    @Test
    fun theNextPageComesAfterTheContentsShown() {
        val viewModel = loadedNews("device-news-order")
        viewModel.loadMore()
        idleUntil { viewModel.uiStateFlow.value.loadedContentIds.size == 3 }
        assertEquals(listOf("c-001", "c-002", "c-003"), viewModel.uiStateFlow.value.result?.contents?.map { it.id })
    }

    @Test
    fun aFavouriteStaysAfterTheListIsFetchedAgain() {
        val viewModel = loadedNews("device-news-heart")
        // The favourite introduction, accepted: the favourite is sent to the backend.
        viewModel.onPendingItemDialogResult("c-002", true)
        idleUntil { viewModel.uiStateFlow.value.result!!.contents.first { it.id == "c-002" }.isFavorite }

        val before = viewModel.uiStateFlow.value.result
        viewModel.refresh()
        idleUntil { viewModel.uiStateFlow.value.result !== before }
        assertEquals(true, viewModel.uiStateFlow.value.result!!.contents.first { it.id == "c-002" }.isFavorite)

        // The filters go to the backend (unread-only as include_hidden, favourites-only as include_archived).
        viewModel.markAsRead("c-001")
        idleUntil(15_000) { viewModel.uiStateFlow.value.result!!.contents.first { it.id == "c-001" }.isRead }
        viewModel.onUnreadOnlyCheckChanged(true)
        idleUntil(15_000) { viewModel.uiStateFlow.value.allContentIds.size == 2 }
        assertEquals("the unread-only list", listOf("c-002", "c-003"), viewModel.uiStateFlow.value.allContentIds)
        viewModel.onFavoriteOnlyCheckChanged(true)
        idleUntil(15_000) { viewModel.uiStateFlow.value.allContentIds.size == 1 }
        assertEquals("the unread favourites", listOf("c-002"), viewModel.uiStateFlow.value.allContentIds)
    }
}

/** The graph's NewsFeedViewModel over [graph]'s contents and preferences; its analytics events go nowhere. */
internal fun newsViewModel(graph: SignedInGraph, onboarding: PushTokenApi) = NewsFeedViewModel(
    graph.errors,
    object : EventSink { override fun emit(eventId: app.analytics.AnalyticsEventType, payload: analytics.AnalyticsPayload?) {} },
    AppSettingsSource(graph.preferences),
    graph.contents,
    onboarding,
    FavoriteContentManager(graph.contents, onboarding),
)
