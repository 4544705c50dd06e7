package app.feed3

import analytics.ScreenName
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.ContentTracker
import app.analytics.EventSink
import app.analytics.LocalAnalyticsEventTracker
import app.calendar5.AppSettingsSource
import app.calendar5.PushTokenApi
import app.content2.ContentData
import app.favorite.FavoriteContentManager
import app.feed.SignedInGraph
import app.feed.StandInBackend
import app.feed.idleUntil
import app.feed.registeringActivity
import app.feed2.BrowsingHistoryScreen
import app.feed2.BrowsingHistoryViewModel
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The news page and the browsing history page (the screens CalendarNavigationHelper and HelpRoute
 * draw) over the graph's view models against the backend stand-in: each shows the backend's
 * contents after its introduction, and a tapped content opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsScreensTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val rule = createAndroidComposeRule<ComponentActivity>()
    private val screens = mutableListOf<Any?>()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @After
    fun tearDown() {
        scope.cancel()
    }

    private val analytics = object : EventSink { override fun emit(eventId: app.analytics.AnalyticsEventType, payload: analytics.AnalyticsPayload?) {} }

    private fun show(content: @Composable () -> Unit) {
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, method, args ->
            if (method.name == "sendBatch") screens += args[0]
            Unit
        } as ContentTracker
        rule.setContent {
            // A click throttle of this composition's own: the app's default one is shared by the JVM's compositions.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
                PageContent(CharacterType.fromId(1), content)
            }
        }
    }

    /** Closes the page's introduction, then waits for [title] in the list. */
    private fun closeIntroductionAndWaitFor(title: String) {
        idleUntil(15_000) { rule.onAllNodes(androidx.compose.ui.test.hasText("OK")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("OK").performClick()
        idleUntil(15_000) { rule.onAllNodes(androidx.compose.ui.test.hasText(title)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun newsListShowsTheNewsAndOpensATappedOne() {
        val graph = SignedInGraph("device-news-screen", scope)
        val onboarding = PushTokenApi(graph.preferences)
        val viewModel = newsViewModel(graph, onboarding)
        val opened = mutableListOf<String>()
        show { NewsScreen(viewModel, onOpenContentDetail = { id, _ -> opened += id }, onClose = {}) }
        closeIntroductionAndWaitFor("Festival night")
        // The closed introduction is marked shown in the store.
        idleUntil { runBlocking { onboarding.getOnboardingState() } }
        assertEquals(true, runBlocking { onboarding.getOnboardingState() })

        rule.onNodeWithText("Festival night").performClick()
        assertEquals(listOf("c-002"), opened)
        assertEquals(listOf<Any?>(ScreenName.NEWS), screens)
    }

    @Test
    fun aContentOfTheNewsBecomesAFavouriteOnceItsIntroductionIsAccepted() {
        val graph = SignedInGraph("device-news-favourite", scope)
        val onboarding = PushTokenApi(graph.preferences)
        val viewModel = newsViewModel(graph, onboarding)
        show { NewsScreen(viewModel, onOpenContentDetail = { _, _ -> }, onClose = {}) }
        closeIntroductionAndWaitFor("Festival night")

        // The list's end pages in the third news (ahead of the first page); then the heart of "Festival night" is brought into view.
        idleUntil(15_000) { viewModel.uiStateFlow.value.loadedContentIds.size == 3 }
        rule.onNode(hasContentDescription("Favourite") and hasAnyAncestor(androidx.compose.ui.test.hasText("Festival night"))).performScrollTo().performClick()
        // The first favourite asks first; accepted, it is sent to the backend and shown.
        closeIntroductionAndWaitFor("Festival night")
        idleUntil(15_000) { viewModel.uiStateFlow.value.result!!.contents.first { it.id == "c-002" }.isFavorite }
        assertEquals(listOf("c-002"), viewModel.uiStateFlow.value.result!!.contents.filter { it.isFavorite }.map { it.id })
        assertEquals(true, runBlocking { onboarding.isFavoriteOnboardingShown() })
    }

    @Test
    fun browsingHistoryShowsAContentReadBeforeAndOpensIt() {
        val graph = SignedInGraph("device-history-screen", scope)
        // The content page reads the content and reports its browse (ParallelLoadCoroutine), which the backend records.
        runBlocking { graph.contents.downloadContent(graph.contents.setDownloaded("c-003", true).content) }
        val onboarding = PushTokenApi(graph.preferences)
        val viewModel = BrowsingHistoryViewModel(
            graph.errors, analytics, AppSettingsSource(graph.preferences), graph.contents, onboarding,
            FavoriteContentManager(graph.contents, onboarding),
        )
        val opened = mutableListOf<Pair<ContentData, List<String>>>()
        show { BrowsingHistoryScreen(viewModel, onOpenContentDetail = { content, ids -> opened += content to ids }, onClose = {}) }
        closeIntroductionAndWaitFor("Behind the scenes")

        rule.onNodeWithText("Behind the scenes").performClick()
        assertEquals(listOf("c-003" to listOf("c-003")), opened.map { it.first.id to it.second })

        // The favourites-only filter (sent as lock): of the contents read, only the favourite one.
        runBlocking { graph.contents.downloadContent(graph.contents.setDownloaded("c-001", true).content); graph.contents.updateDownloadState("c-001", true) }
        viewModel.oFavoriteOnlyCheckChanged(true)
        idleUntil(15_000) { viewModel.uiState.value.resultContentIds == listOf("c-001") }
        assertEquals("the favourites of the history", listOf("c-001"), viewModel.uiState.value.resultContentIds)
    }
}
