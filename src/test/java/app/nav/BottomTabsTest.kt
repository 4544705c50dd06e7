package app.nav

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.media3.session.MediaSessionService
import app.di.AppComponent2
import app.feed.StandInBackend
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.aquavast.signInReturningUser
import com.jaldavan.npf.sdk.NpfStandIn
import java.time.LocalDate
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
 * The real MainActivity of a returning signed-in user, against the backend and sign-in stand-ins:
 * the bottom navigation's tabs switch the shown tab graph.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BottomTabsTest {
    // The seed's days start today, so the home has today's schedules.
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createAndroidComposeRule<MainActivity>()

    // The application exists, its user signed in and the launch's playback service bound, before MainActivity starts.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(backend).around(object : ExternalResource() {
        var playback: ServiceController<ContentPlaybackService>? = null

        override fun before() {
            NpfStandIn.reset(returningUser = true)
            val app = RuntimeEnvironment.getApplication() as AquavastApplication
            val service = Robolectric.buildService(ContentPlaybackService::class.java).also { playback = it }.create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(
                ComponentName(app, ContentPlaybackService::class.java),
                service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)),
            )
            signInReturningUser(app.generatedComponent() as AppComponent2, backend.standIn.baseUrl, "device-tabs")
        }

        override fun after() {
            playback?.destroy()
        }
    }).around(rule)

    /** Lets frames and the backend calls run until [text] shows. */
    private fun awaitText(text: String) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            if (rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" never showed; shown: " + rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text })
    }

    private fun tab(item: BottomBarItem) = rule.onAllNodes(
        hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)),
    )[item.index]

    @Test
    fun theTabsSwitchTheShownTabGraph() {
        awaitText("Daily notification")
        tab(BottomBarItem.CalendarTab).performClick()
        awaitText("‹")
        tab(BottomBarItem.SettingTab).performClick()
        awaitText("Home settings")
        tab(BottomBarItem.HomeTab).performClick()
        awaitText("Daily notification")
    }
}
