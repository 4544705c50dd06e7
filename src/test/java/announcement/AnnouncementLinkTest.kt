package announcement

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.webViews
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * An announcement opens its page from the real MainActivity, and the backend then holds it read:
 * from its link (the home_top link a notification's tap opens, NotificationNavigation's) and from
 * the home feed.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AnnouncementLinkTest {
    private val backend = StandInBackend(BackendStandIn())
    private val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null
    private val page by lazy { "${backend.standIn.baseUrl}pages/wallpapers.html" }

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(app.feed.SignedInUser(backend, "device-announcement-link")).around(rule)

    @After
    fun close() {
        // This stays null when a test fails before its launch; the safe call then skips close.
        scenario?.close()
    }


    @Test
    fun anAnnouncementsLinkOpensItsPageAndMarksItRead() {
        // The three announcement_detail parameters carry the id, the page URL and WEB_VIEW as the
        // browsing type, so MainActivity can open the page without looking the announcement up.
        val link = Uri.parse("https://links.example/home_top").buildUpon()
            .appendQueryParameter("announcement_detail_id", "a-003")
            .appendQueryParameter("announcement_detail_url", page)
            .appendQueryParameter("announcement_detail_browsing_type", "WEB_VIEW")
            .build()
        val app = RuntimeEnvironment.getApplication()
        // The explicit class makes the ACTION_VIEW intent reach MainActivity itself, not whatever
        // would resolve the links.example URL.
        scenario = ActivityScenario.launch(Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
        assertPageShownAndRead()
    }

    /** The page of the seed's a-003 shows (alone), and the backend counts it read: two of three left. */
    private fun assertPageShownAndRead() {
        var loaded = emptyList<String?>()
        // There are at most 400 rounds, each stepping 50 ms of Compose time and 50 ms of looper
        // time plus 10 ms of real sleep. That is about 20 s of virtual time before the assertion
        // below fails.
        for (i in 0 until 400) {
            // This collects the last URL each WebView under the decor view was told to load, as
            // Robolectric's shadow records it.
            scenario!!.onActivity { loaded = webViews(it.window.decorView).map { v -> shadowOf(v).lastLoadedUrl } }
            if (page in loaded) break
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
        // Comparing the whole list also checks that exactly one web view exists and that it shows
        // this page.
        assertEquals(listOf(page), loaded)
        // The graph's repository, as the settings row asks it.
        val repository = (RuntimeEnvironment.getApplication() as AquavastApplication).generatedComponent().let { it as AppComponent2 }.calendarRepository4.get()
        // The read mark reaches the backend some time after the page shows, so this retries up to
        // 200 times, idling the main looper between attempts.
        for (i in 0 until 200) {
            if (runBlocking { repository.syncCalendars() } == 2L) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The call is made again so that, if the count never reached 2, the assertion reports the
        // value actually returned.
        assertEquals(2L, runBlocking { repository.syncCalendars() })
    }

    @Test
    fun anAnnouncementOnTheHomeFeedOpensItsPageAndMarksItRead() {
        scenario = ActivityScenario.launch(MainActivity::class.java)
        // With autoAdvance off, Compose time moves only through the explicit advanceTimeBy calls
        // in the loop.
        rule.mainClock.autoAdvance = false
        // Down the feed until its announcements have loaded, then the page announcement tapped (again while the
        // feed's later sections load and move it).
        val until = System.currentTimeMillis() + 30_000
        // This is the next list index to scroll to when the announcement is not yet composed.
        var index = 0
        var opened = false
        while (!opened) {
            check(System.currentTimeMillis() < until) { "the feed's announcement never opened" }
            // The home feed is the vertically scrollable list that contains the "Daily animation"
            // text. Other scrollables on screen don't match.
            val feed = rule.onAllNodes(
                hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
                    hasAnyDescendant(hasText("Daily animation")),
            )
            if (feed.fetchSemanticsNodes().isNotEmpty()) {
                val item = rule.onAllNodes(hasText("New wallpapers"), useUnmergedTree = true)
                // The click is wrapped because the item can move or leave composition between the
                // fetch and the click. If the item is absent, the loop scrolls one index further,
                // and when scrolling fails (for example, past the end) it starts again at 0.
                if (item.fetchSemanticsNodes().isNotEmpty()) runCatching { item.onFirst().performClick() }
                else index = if (runCatching { feed.onFirst().performScrollToIndex(index) }.isSuccess) index + 1 else 0
            }
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            // Any web view in the window counts as opened, and the exact URL is checked
            // afterwards.
            scenario!!.onActivity { opened = webViews(it.window.decorView).isNotEmpty() }
        }
        assertPageShownAndRead()
    }

}
