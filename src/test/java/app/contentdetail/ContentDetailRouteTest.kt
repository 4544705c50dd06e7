package app.contentdetail

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import analytics.ContentType
import app.content.route.ContentDetailRoute
import app.feed.StandInBackend
import app.feed.awaitMain
import com.jaldavan.aquavast.MainActivity
import java.time.LocalDate
import org.junit.After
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
 * The content detail route as MainActivity opens it from a link (https://content.example/content_detail/<id>), for a
 * returning signed-in user against the backend and sign-in stand-ins.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContentDetailRouteTest {
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(app.feed.SignedInUser(backend, "device-content-route")).around(rule)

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
    fun anUnknownContentShowsTheErrorWhoseCloseLeavesThePage() {
        open("c-999")
        awaitText("This content is no longer available.")
        rule.onAllNodes(hasText("Close"), useUnmergedTree = true).onFirst().performClick()
        // The page goes: back to the home under it.
        awaitText("Daily notification")
    }
}
