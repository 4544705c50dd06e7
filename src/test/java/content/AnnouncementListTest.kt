package content

import android.app.Application
import android.content.ComponentName
import android.net.Uri
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.runtime.CompositionLocalProvider
import announcement.ui2.AnnouncementViewModel
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.feed.SignedInGraph
import app.feed.StandInBackend
import app.webpage.WebPageScreen
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import app.feed.idleUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The announcement list route's list over the graph's announcement view model and repository
 * against the backend stand-in: it loads the announcements itself; a page announcement opens its
 * detail with its address and id, a link announcement goes to the link handler. The detail's page
 * marks its announcement read.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnouncementListTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val app: Application = RuntimeEnvironment.getApplication()
    private val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun pageAnnouncementsOpenTheirDetailAndLinksTheLinkHandler() {
        val graph = SignedInGraph("device-announcement-list", scope)
        val viewModel = AnnouncementViewModel(graph.announcements, graph.crashlytics)
        val details = mutableListOf<Pair<Uri, String>>()
        val links = mutableListOf<String>()
        // The view model's load, as the route starts it, is in before the list is composed: a list that came in
        // off the main thread after composing was at times never drawn in a JVM shared by many tests.
        viewModel.loadAnnouncements()
        idleUntil(15_000) { viewModel.announcements.value?.any { it.id == "a-003" } == true }
        rule.setContent {
            // A click throttle of this composition's own: the app's default one is shared by the JVM's compositions.
            CompositionLocalProvider(LocalThrottledClick provides ThrottledClick()) {
                PageContent(CharacterType.NONE) {
                    FillModifiers.announcementList(null, { uri, id -> details += uri to id }, { links += it }, {}, viewModel)
                }
            }
        }
        rule.onNodeWithText("New wallpapers").performClick()
        // Past the click throttle, so the second tap counts.
        SystemClock.sleep(500)
        rule.onNodeWithText("Maintenance on Friday").performClick()

        assertEquals(listOf(Uri.parse("${standIn.baseUrl}pages/wallpapers.html") to "a-003"), details)
        assertEquals(listOf("${standIn.baseUrl}pages/maintenance.html"), links)
    }

    @Test
    fun openingAnAnnouncementPageMarksItRead() {
        val graph = SignedInGraph("device-announcement-page", scope)
        val viewModel = AnnouncementViewModel(graph.announcements, graph.crashlytics)
        val screens = mutableListOf<Any?>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, method, args ->
            if (method.name == "setScreen") screens += args[0]
            Unit
        } as ContentTracker
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker) {
                PageContent(CharacterType.NONE) {
                    WebPageScreen(null, "a-003", "${standIn.baseUrl}pages/wallpapers.html", {}, viewModel) {}
                }
            }
        }
        idleUntil { screens.isNotEmpty() }
        assertEquals(listOf<Any?>("a-003"), screens)

        // The backend holds the read mark: a fresh load (nothing was loaded before) shows it.
        idleUntil(15_000) {
            runBlocking { graph.announcements.reloadAnnouncements() }
            graph.announcements.getAnnouncements().value?.any { it.id == "a-003" && it.isRead } == true
        }
        assertEquals(listOf("a-003"), graph.announcements.getAnnouncements().value?.filter { it.isRead }?.map { it.id })
    }
}
