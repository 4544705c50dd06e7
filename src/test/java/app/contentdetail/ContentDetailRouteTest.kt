package app.contentdetail

import android.content.ComponentName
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
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ActivityScenario
import analytics.ContentType
import app.content.route.ContentDetailRoute
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.awaitMain
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.signInReturningUser
import com.jaldavan.npf.sdk.NpfStandIn
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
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
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(object : ExternalResource() {
        var playback: ServiceController<ContentPlaybackService>? = null

        override fun before() {
            // An account outside the Americas: its content events go out without an analytics consent.
            NpfStandIn.reset(returningUser = true, country = "JP")
            @OptIn(DelicateCoilApi::class)
            SingletonImageLoader.reset()
            val app = RuntimeEnvironment.getApplication() as AquavastApplication
            val service = Robolectric.buildService(ContentPlaybackService::class.java).also { playback = it }.create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ContentPlaybackService::class.java),
                service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
            )
            signInReturningUser(app.generatedComponent() as AppComponent2, backend.standIn.baseUrl, "device-content-route")
        }

        override fun after() {
            playback?.destroy()
        }
    }).around(rule)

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
