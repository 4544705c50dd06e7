/*
 * Renders SoundCheckScreen from a mutable UiState and records what its callbacks and the analytics
 * tracker receive. The tracker is a dynamic proxy that appends logEvent's first argument and
 * answers equals and hashCode itself; the lambdas count sound check-ins and collect opened URIs.
 * Reassigning state recomposes the same screen through three cases: a spot with a description, one
 * without, and one past its notice end. A 600 ms pause before each later tap keeps the throttle
 * from dropping it.
 */
package app.soundcheck

import app.feed.registeringActivity
import android.Manifest
import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsEventType
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.nintendo.model.CharacterType
import app.spot.SoundCheckInput
import app.spot.SpotNavigationType
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import java.lang.reflect.Proxy
import java.net.URI
import java.time.Duration
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The spot detail's button: a spot already checked in (it has a description) opens its page in the
 * spot's web view mode; one not checked in yet records the tap and, with the microphone allowed,
 * goes on to the sound check-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpotDetailScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    /**
     * extraInfo decides whether the spot counts as checked in. noticeEnd defaults to a day ahead,
     * so the notice period is open unless a past instant is passed. All times are relative to now.
     */
    private fun spot(extraInfo: String, noticeEnd: Instant = Instant.now().plus(Duration.ofDays(1))) = SoundCheckInput(
        id = "s-001", name = "Harbour", thumbnailUrl = "", title = "Harbour stage",
        noticeStart = Instant.now().minus(Duration.ofDays(1)), noticeEnd = noticeEnd,
        start = Instant.now().minus(Duration.ofDays(1)), end = Instant.now().plus(Duration.ofDays(1)),
        soundCheckLink = SoundCheckInput.SoundCheckLink.FULLSCREEN, navigation = SpotNavigationType.SpotDetail,
        extraInfo = extraInfo, navigationUrl = URI("https://example.test/events/s-001"),
        iconUrl = "", bannerUrl = "", screenshotUrl = "",
    )

    @Test
    fun checkedInSpotOpensItsPageOtherwiseTheTapLeadsToTheSoundCheckIn() {
        val tracked = mutableListOf<Any?>()
        // lateinit so the proxy's handler can compare its argument against the proxy itself.
        lateinit var tracker: ContentTracker
        tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, method, args ->
            when (method.name) {
                "logEvent" -> tracked += args[0]
                "equals" -> return@newProxyInstance args[0] === tracker
                "hashCode" -> return@newProxyInstance 0
            }
            // Every other method, logEvent included, returns Unit.
            Unit
        } as ContentTracker
        val opened = mutableListOf<Pair<URI, SoundCheckInput.SoundCheckLink>>()
        var soundCheckIns = 0
        // RECORD_AUDIO is granted so the not-checked-in tap goes on to the sound check-in.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Compose state, so each reassignment below recomposes the screen with the new spot.
        var state by mutableStateOf(SpotDetailViewModel.UiState(spot("stamped"), false))
        rule.setContent {
            // A click throttle of this composition's own: the default one is shared by the JVM's compositions.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
                PageContent(CharacterType.NONE) {
                    // Positional callbacks: the third counts sound check-ins and the sixth
                    // collects opened URIs with their link mode. The rest do nothing.
                    SoundCheckScreen(
                        state, {}, { soundCheckIns++ }, {}, {},
                        { uri, link -> opened += uri to link }, {}, {},
                    )
                }
            }
        }

        rule.onNodeWithText("Checked in").performClick()
        rule.waitForIdle()
        // The checked-in tap opens the page in the spot's FULLSCREEN mode and logs no analytics
        // event.
        assertEquals(listOf(URI("https://example.test/events/s-001") to SoundCheckInput.SoundCheckLink.FULLSCREEN), opened)
        assertEquals(emptyList<Any?>(), tracked)

        state = SpotDetailViewModel.UiState(spot(""), false)
        // Taps closer than the button's throttle (500 ms) are dropped.
        SystemClock.sleep(600)
        rule.onNodeWithText("Not checked in yet").performClick()
        rule.waitForIdle()
        // The not-checked-in tap logs one tap event and starts one sound check-in, while opened
        // still holds only the earlier entry.
        assertEquals(listOf<Any?>(AnalyticsEventType.USER_SPECIAL_CONTENT_TAP), tracked)
        assertEquals(1, soundCheckIns)
        assertEquals(1, opened.size)

        // Past its notice period the spot shows InfoText's label (its own restart group,
        // TextContentLambda), which does nothing when tapped.
        state = SpotDetailViewModel.UiState(spot("", noticeEnd = Instant.now().minusSeconds(1)), false)
        SystemClock.sleep(600)
        rule.onNodeWithText("Check in with sound").performClick()
        rule.waitForIdle()
        // Neither count moves: tapping the label past the notice end reaches no callback.
        assertEquals(1, soundCheckIns)
        assertEquals(1, opened.size)
    }
}
