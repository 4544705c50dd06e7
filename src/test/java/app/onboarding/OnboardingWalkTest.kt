package app.onboarding

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.forgetLastClick
import app.nintendo.model.CharacterType
import app.nintendo.model.FavoriteIp
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.bindPlaybackService
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A new user's walk through the real app (AquavastApplication, MainActivity and its navigation) with
 * the stand-ins running: the intro's login button signs in, the IP skin is chosen on ip_select, a
 * favourite IP on favorite_ip_select, and the app lands in its main graph.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingWalkTest {
    private val rule = createAndroidComposeRule<MainActivity>()
    private var playback: ServiceController<ContentPlaybackService>? = null
    private lateinit var graph: AppComponent2
    private lateinit var threadsBefore: Set<Thread>

    // The stand-ins run, and the application exists with the launch's playback service bound, before the rule starts
    // MainActivity.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(StandInBackend()).around(object : ExternalResource() {
        override fun before() {
            forgetLastClick()
            threadsBefore = Thread.getAllStackTraces().keys
            // The application sets the image loader, a singleton of the test JVM, in onCreate.
            @OptIn(DelicateCoilApi::class)
            SingletonImageLoader.reset()
            NpfStandIn.reset(returningUser = false, country = "US", failure = null)
            val app = RuntimeEnvironment.getApplication() as AquavastApplication
            playback = bindPlaybackService(app)
            graph = app.generatedComponent() as AppComponent2
        }

        override fun after() {
            playback?.destroy()
            NpfStandIn.reset()
            forgetLastClick()
        }
    }).around(rule)

    /** Every compose root of every window (the activity's, the sheets' and dialogs'). */
    private fun roots(): List<ViewRootForTest> = WindowManagerGlobal.getInstance().windowViews.flatMap { composeRoots(it) }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) } else emptyList()

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    private fun shownTexts() = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
        .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** The (merged) node showing [text], with its compose root. */
    private fun find(text: String): Pair<ViewRootForTest, SemanticsNode>? = roots().firstNotNullOfOrNull { root ->
        nodes(root.semanticsOwner.rootSemanticsNode)
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
            ?.let { root to it }
    }

    /** Frames, the main looper and the stand-ins' threads run until [done]; fails naming [what] after 10 s. */
    private fun until(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out waiting for $what; shown: ${shownTexts()}")
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A finger's tap on [text]: down and up at its centre, half a second after the last (the app's click throttle). */
    private fun tap(text: String) {
        SystemClock.sleep(500)
        val (root, node) = find(text) ?: throw AssertionError("no \"$text\" to tap; shown: ${shownTexts()}")
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        SystemClock.sleep(50)
        rule.mainClock.advanceTimeBy(50)
        root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at.x, at.y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [text]'s click action, as accessibility services run it, half a second after the last (the click throttle). */
    private fun click(text: String) {
        SystemClock.sleep(500)
        val (_, node) = find(text) ?: throw AssertionError("no \"$text\" to click; shown: ${shownTexts()}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun aNewUserSignsInChoosesASkinAndFavouriteIpsAndLandsInTheMainGraph() {
        // Frames advance only as the walk moves the clock (the intro's date card asks for frames while it is shown).
        rule.mainClock.autoAdvance = false
        // intro: the login button
        until("the intro's \"Get started\"") { find("Get started") != null }
        // The intro's logo player (LoadingSpinner, a full-screen view) stays composed over it and takes a finger's touch
        // (see README "Start"): the button is clicked through its semantics, as accessibility does.
        click("Get started")

        // ip_select: its explanation sheet closed, the skin shown first (Mario) decided
        until("ip_select's explanation sheet (\"Close\")") { find("Close") != null }
        assertTrue(runBlocking { graph.createRetryPolicy().isLoggedIn() })
        tap("Close")
        until("the sheet to close") { find("Close") == null }
        tap("Full screen")

        // favorite_ip_select: its explanation closed, one IP tapped, then the decide button
        until("favorite_ip_select's explanation (\"OK\")") { find("OK") != null }
        assertEquals(CharacterType.MARIO, runBlocking { graph.environment.get().getItems().first() })
        tap("OK")
        until("the explanation to close") { find("OK") == null }
        until("\"Retail\" in the list") {
            find("Retail") != null || run {
                val list = roots().flatMap { nodes(it.semanticsOwner.rootSemanticsNode) }
                    .first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 200f)
                false
            }
        }
        // A finger's tap on a row of the list does not reach its clickable here (Robolectric); clicked as accessibility does.
        click("Retail")
        until("\"Next\" to be enabled by the choice") { find("Next")?.second?.config?.contains(SemanticsProperties.Disabled) == false }
        tap("Next")

        // the main graph: the home tab's feed
        until("the home feed (\"Daily animation\")") { find("Daily animation") != null }
        val saved = runBlocking { graph.networkMonitor.get().loadOfflineFlag(true) }
        assertEquals(listOf(FavoriteIp.IP_RETAIL), saved.favoriteIps)
    }

    @Test
    fun theIntrosPlayerThreadsEndOnceTheIntroIsLeft() {
        rule.mainClock.autoAdvance = false
        until("the intro's \"Get started\"") { find("Get started") != null }
        // Each of the intro's HEVC players (its logo and date card) runs its own player thread.
        val introPlayers = (Thread.getAllStackTraces().keys - threadsBefore).filter { it.name == "HEVCPlayerSurface.PlayerThread" }
        assertTrue(introPlayers.isNotEmpty())
        click("Get started")

        // On ip_select the intro has left composition, and with it its players.
        until("ip_select's explanation sheet (\"Close\")") { find("Close") != null }
        until("the intro's player threads to end") { introPlayers.none { it.isAlive } }
    }
}
