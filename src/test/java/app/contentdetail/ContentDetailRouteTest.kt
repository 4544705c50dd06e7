package app.contentdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import analytics.ContentType
import app.content.route.ContentDetailRoute
import app.feed.StandInBackend
import app.di.AppComponent2
import app.feed.awaitHomeFeed
import app.feed.awaitMain
import app.feed.idleUntil
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import java.time.Duration
import java.time.LocalDate
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.core.content.IntentCompat
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.jaldavan.npf.sdk.NpfStandIn
import stubs.backend.BackendStandIn

/**
 * The content detail route as MainActivity opens it from a link (https://content.example/content_detail/<id>), for a
 * returning signed-in user against the backend and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentDetailRouteTest {
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    private val name = TestName()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(name).around(backend).around(app.feed.SignedInUser(
        backend, "device-content-route",
        // An account outside the Americas: its content events go out without an analytics consent. The age gate's
        // refusal: a US account of a 10-year-old.
        country = { if (name.methodName.endsWith("Under13")) "US" else "JP" },
        birthday = { if (name.methodName.endsWith("Under13")) LocalDate.now().minusYears(10) else LocalDate.of(1990, 1, 1) },
    )).around(rule)

    @After
    fun close() {
        scenario?.close()
    }

    private fun open(contentId: String) {
        val app = RuntimeEnvironment.getApplication()
        val link = ContentDetailRoute.buildContentDetailUri(contentId, ContentType.LINK, null)
        // As a notification's link starts it: a new task, over the graph's start.
        scenario = ActivityScenario.launch(
            Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
        )
    }

    private fun shown(text: String) =
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()

    private fun awaitText(text: String) = awaitMain("\"$text\" to show", 20_000) {
        rule.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idle()
        shown(text)
    }

    @Test
    fun aContentOpenedAfterTheHomeFeedReportsItsAccessReadAndBrowse() {
        // The home feed starts the continuous analytics session that the page's access session runs under: its id stored.
        scenario = ActivityScenario.launch(MainActivity::class.java)
        awaitHomeFeed { rule.mainClock.advanceTimeBy(50) }
        scenario?.close()
        // The content opened by its link, as from a notification.
        open("c-001")
        awaitText("Share")
        // The page's access session (ContentAccessSession) sends it, under the feed's continuous session.
        awaitMain("the content access event of c-001", 20_000) {
            rule.mainClock.advanceTimeBy(50)
            NpfStandIn.current.analyticsService.queuedEvents.any { it.name == "content_access" && it.extra?.optString("content_id") == "c-001" }
        }
        awaitMain("the content read event of c-001", 20_000) {
            rule.mainClock.advanceTimeBy(50)
            NpfStandIn.current.analyticsService.queuedEvents.any { it.name == "content_read" }
        }
        // The browse reaches the backend: the browsing history lists it (asked off the main thread, which runs meanwhile).
        val graph = (RuntimeEnvironment.getApplication() as AquavastApplication).generatedComponent() as AppComponent2
        awaitMain("the browse of c-001") {
            val history = CompletableFuture.supplyAsync { runBlocking { graph.apiClientProvider.get().syncData(false, null) } }
            idleUntil { history.isDone }
            history.isDone && history.get().contents.any { it.id == "c-001" }
        }
    }

    @Test
    fun anUnknownContentShowsTheErrorWhoseCloseLeavesThePage() {
        open("c-999")
        awaitText("This content is no longer available.")
        rule.onAllNodes(hasText("Close"), useUnmergedTree = true).onFirst().performClick()
        // The page goes: back to the home under it.
        awaitText("Daily animation")
    }

    @Test
    fun aMovieWhosePremiereIsAheadShowsItsStandByScreen() {
        // The seed's c-006: a premiere movie whose premiere starts on 2031-01-01.
        open("c-006")
        awaitText("Starts in")
    }

    @Test
    fun aTapOnThePlaybackSessionOpensItsContent() {
        val app = RuntimeEnvironment.getApplication()
        // A content's movie handed to the graph's playback service: its session's activity is what the media notification opens.
        val controller = ContentPlaybackService.buildMediaController(app).also { f -> idleUntil { f.isDone } }.get()
        controller.setMediaItem(ContentPlaybackService.ContentPlaybackRequest(
            "c-001", "", "Morning at the harbour", null, null, "${backend.standIn.baseUrl}movies/c-003.mp4", "", true, false, null,
        ).toMediaItem(app))
        awaitMain("the session's activity") { controller.mediaItemCount == 1 && controller.sessionActivity != null }
        controller.sessionActivity!!.send()
        scenario = ActivityScenario.launch(shadowOf(app).nextStartedActivity)
        awaitText("Share")
        controller.release()
    }

    @Test
    fun shareOpensTheShareSheetWithTheContentsShareText() {
        open("c-001")
        awaitText("Share")
        rule.onAllNodes(hasText("Share"), useUnmergedTree = true).onFirst().performClick()
        var chooser: Intent? = null
        awaitMain("the share sheet", 20_000) {
            rule.mainClock.advanceTimeBy(50)
            scenario!!.onActivity { chooser = chooser ?: shadowOf(it).nextStartedActivity }
            chooser = chooser ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            chooser != null
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Morning at the harbour"))
    }

    @Test
    fun shareIsRefusedForAUsAccountUnder13() {
        open("c-001")
        awaitText("Share")
        rule.onAllNodes(hasText("Share"), useUnmergedTree = true).onFirst().performClick()
        awaitText("because of an age restriction")
    }
}
