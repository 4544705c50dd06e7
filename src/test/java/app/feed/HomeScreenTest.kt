package app.feed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import com.jaldavan.aquavast.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The home tab's feed (home_top: HomeScreenComposable, HomeScreenContent, HomeRoute) of the real MainActivity of a
 * returning signed-in user, against the backend and sign-in stand-ins: a page announcement tapped in the feed opens
 * its page in the announcement page's web view (ErrorContentLambda).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeScreenTest {
    private val backend = StandInBackend(BackendStandIn())
    private val rule = createAndroidComposeRule<MainActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(ProcessInForeground()).around(backend).around(SignedInUser(backend, "device-home-screen")).around(rule)

    /** Lets frames and the backend calls run until [done] holds. */
    private fun await(what: String, done: () -> Boolean) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            if (done()) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("$what never came")
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aPageAnnouncementTappedInTheFeedOpensItsPage() {
        await("the feed") { rule.onAllNodes(hasText("Daily notification")).fetchSemanticsNodes().isNotEmpty() }
        // Down the feed (the list under the daily notification card), an item a frame and from the top again past the
        // end (sections still loading), to the seed's announcement.
        val feed = rule.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Daily notification"))).onFirst()
        var index = 0
        await("the announcement") {
            index = if (runCatching { feed.performScrollToIndex(index) }.isSuccess) index + 1 else 0
            rule.onAllNodes(hasText("New wallpapers"), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
        }
        rule.onAllNodes(hasText("New wallpapers"), useUnmergedTree = true).onFirst().performClick()
        val page = "${backend.standIn.baseUrl}pages/wallpapers.html"
        await("the page") { webViews(rule.activity.window.decorView).any { shadowOf(it).lastLoadedUrl == page } }
    }
}
