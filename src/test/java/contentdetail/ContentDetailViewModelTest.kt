package contentdetail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.calendar10.AgeGate
import app.calendar5.AuthRepository
import app.calendar5.PushTokenApi
import app.content.route.ContentUseCase
import app.contentdetail.ContentUiModel
import app.favorite.FavoriteContentManager
import app.feed.SignedInGraph
import app.feed.StandInBackend
import app.feed.idleUntil
import app.notify2.NotificationNavigator
import app.session.SessionRepository
import app.webview.DefaultJsBridgeRequestDispatcher
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.feature.content.ContentPlaybackService.ContentPlaybackRequest
import environment.Environment
import helpers.SyncHelper
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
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
 * The content detail page's ViewModel (graph binding 35) on the real contents repository against
 * the backend stand-in: opening a content publishes its page; a favourite from the page is applied
 * once the about-favourite dialog has been seen, and before that it only asks for the dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentDetailViewModelTest {
    private val standIn = BackendStandIn()

    /**
     * Wraps standIn as a JUnit rule, and its scope is reused by every graph and by the JS bridge
     * dispatcher.
     */
    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = backend.scope

    /** A dependency that this path never calls. */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            if (m.name == "hashCode") 0 else throw AssertionError("unexpected call: ${m.name}")
        } as T

    /** The playback service (a media session the page asks whether its stream has ended): nothing plays. */
    private val playbackService = object : ContentUseCase {
        override suspend fun invoke(input: ContentPlaybackRequest): Any? = null
        // Always false, so the page is never told that a stream has ended.
        override fun isStreamingEnded(contentId: String) = flowOf(false)
    }

    /**
     * Arguments are passed by position, so their order must match the constructor. Every unused()
     * argument throws AssertionError on any call except hashCode, so a test also fails if loading
     * or favouriting reaches one of those dependencies.
     */
    private fun viewModel(graph: SignedInGraph, contentId: String): ContentDetailViewModel {
        val session = SessionRepository(graph.preferences, unused())
        return ContentDetailViewModel(
            contentId, "home", session, graph.contents,
            AuthRepository(unused(), Dispatchers.Unconfined, session, graph.locale),
            DefaultJsBridgeRequestDispatcher(scope, Dispatchers.Unconfined, unused()), Environment(), unused(),
            unused(), SyncHelper(unused(), unused()), unused(), SavedStateHandle(), graph.clock, graph.locale,
            FavoriteContentManager(graph.contents, PushTokenApi(graph.preferences)),
            NotificationNavigator(AquavastApplication(), graph.locale), graph.accounts, playbackService,
            unused(), graph.errors, AgeGate(graph.accounts, graph.clock, unused()),
        )
    }

    @Test
    fun openingAContentPublishesItsPage() = runBlocking {
        val graph = SignedInGraph("device-detail", scope)
        val viewModel = viewModel(graph, "c-001")
        // uiState is read right after this returns, with no wait, so the page must already be
        // published by then.
        viewModel.loadContentGroupIfNeeded(graph.context, false)
        val page = viewModel.uiState.value.uiModel
        // The type check runs before page!!, so a missing page fails here as an assertion rather
        // than as a null pointer.
        assertTrue(page is ContentUiModel.StillImageSectionUiModel)
        assertEquals("Morning at the harbour", page!!.title)
        assertEquals("c-001", viewModel.contentDataFlow.value!!.content.contentId)
    }

    @Test
    fun aFavouriteIsAppliedOnlyAfterTheAboutDialog() = runBlocking {
        val graph = SignedInGraph("device-detail-fav", scope)
        val viewModel = viewModel(graph, "c-002")
        viewModel.loadContentGroupIfNeeded(graph.context, false)
        viewModel.updateFavoriteStatus(true)
        // The condition is never true, so this idles for the whole 1_000 limit and gives a wrongly
        // applied favourite time to land before the check.
        idleUntil(1_000) { false }
        // setDownloaded(id, false) serves as the read, since its result carries the stored
        // content. It also writes the downloaded flag, which these tests never check.
        assertFalse(graph.contents.setDownloaded("c-002", false).content.isFavorite)

        // The ViewModel's FavoriteContentManager holds its own PushTokenApi on the same
        // preferences, so this mark must reach it through those preferences.
        PushTokenApi(graph.preferences).markFavoriteOnboardingShown()
        viewModel.updateFavoriteStatus(true)
        idleUntil { graph.contents.hasFavourite("c-002") }
        assertTrue(graph.contents.hasFavourite("c-002"))
        // The page shows the new mark.
        idleUntil { viewModel.uiState.value.uiModel?.isFavorite == true }
        assertTrue(viewModel.uiState.value.uiModel!!.isFavorite)
    }

    /**
     * runBlocking lets this read run from any caller, including the idleUntil condition.
     */
    private fun app.calendar5.ContentRepository2.hasFavourite(id: String) =
        runBlocking { setDownloaded(id, false).content.isFavorite }
}
