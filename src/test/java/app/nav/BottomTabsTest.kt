package app.nav

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import app.calendar.navigation.CalendarNavigation
import app.feed.StandInBackend
import app.feed.awaitMain
import com.jaldavan.aquavast.MainActivity
import com.jaldavan.aquavast.R
import com.jaldavan.aquavast.deeplink.DeepLinkHandlingActivity
import com.jaldavan.npf.sdk.NpfStandIn
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import schedule.ScheduleType
import stubs.backend.BackendStandIn

/**
 * The real MainActivity of a returning signed-in user, against the backend and sign-in stand-ins:
 * it lands on the home tab's feed, and the bottom navigation's tabs switch the shown tab graph. A launch with a link
 * (a widget's or a notification's) opens the link's screen.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BottomTabsTest {
    // The seed's days start today (the app's clock is the stand-in's server time, the real one), so the home has today's schedule.
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createEmptyComposeRule()
    private var scenario: ActivityScenario<MainActivity>? = null

    private val name = TestName()

    // The application exists, its user signed in and the launch's playback service bound, before MainActivity starts.
    // The feed's impressions go out without an analytics consent for an account outside the Americas.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(name).around(backend).around(app.feed.SignedInUser(
        backend, "device-tabs", country = { if (name.methodName.endsWith("ReportedAsSeen")) "JP" else "US" },
    )).around(rule)

    @After
    fun close() {
        scenario?.close()
    }

    /** Launches MainActivity, by [intent] when given (as a widget's or a notification's tap starts it). */
    private fun launch(intent: Intent? = null) {
        scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
    }

    /** Lets frames and the backend calls run until [text] shows (or, not [shown], has gone). */
    private fun awaitText(text: String, shown: Boolean = true) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            if (rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() == shown) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("\"$text\" never ${if (shown) "showed" else "went"}; shown: " + rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text })
    }

    private fun tab(item: BottomBarItem) = rule.onAllNodes(
        hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)),
    )[item.index]

    @Test
    fun aSignedInStartLandsOnTheHomeFeedOfTheSeed() {
        launch()
        awaitText("Daily animation")
        // Down the feed (the vertical list under the daily notification card): the seed's personalized contents
        // of the skin's IP, today's schedule (the seed's e-001), its announcements and the app's version, once they have loaded.
        val id = rule.onAllNodes(
            hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and
                hasAnyDescendant(hasText("Daily animation")),
        ).onFirst().fetchSemanticsNode().id
        val feed = rule.onNode(SemanticsMatcher("the feed") { it.id == id })
        val wanted = mutableSetOf("Morning at the harbour", "Behind the scenes", "Winter festival", "New wallpapers", "3.0.0")
        val until = System.currentTimeMillis() + 30_000
        var index = 0
        while (wanted.isNotEmpty()) {
            check(System.currentTimeMillis() < until) { "not in the feed: $wanted" }
            wanted.removeAll { rule.onAllNodes(hasText(it, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
            // One item further down each frame, from the top again past the end (sections still loading).
            index = if (runCatching { feed.performScrollToIndex(index) }.isSuccess) index + 1 else 0
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Today's schedule, tapped, opens its detail sheet (the seed's memo of e-001).
        feed.performScrollToNode(hasText("Winter festival"))
        rule.onAllNodes(hasText("Winter festival"), useUnmergedTree = true).onFirst().performClick()
        awaitText("Open to everyone.")
    }

    @Test
    fun theFeedsContentsOnScreenAreReportedAsSeen() {
        launch()
        awaitText("Daily animation")
        val id = rule.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Daily animation"))).onFirst().fetchSemanticsNode().id
        val feed = rule.onNode(SemanticsMatcher("the feed") { it.id == id })
        // The feed scrolled down an item a frame (from the top again past the end): the impression of the contents on
        // screen goes to the analytics service (without a payload, unlike the feed load's impression of each content).
        var index = 0
        awaitMain("the impression of the feed's contents", 30_000) {
            index = if (runCatching { feed.performScrollToIndex(index) }.isSuccess) index + 1 else 0
            rule.mainClock.advanceTimeBy(50)
            NpfStandIn.current.analyticsService.queuedEvents.any { it.name == "content_imp" && it.extra == null }
        }
    }

    @Test
    fun theTabsSwitchTheShownTabGraph() {
        launch()
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        // The calendar tab's add button.
        awaitText("+")
        tab(BottomBarItem.SettingTab).performClick()
        awaitText("Home settings")
        tab(BottomBarItem.HomeTab).performClick()
        awaitText("Daily animation")
    }

    @Test
    fun theSettingsTabsLicencesRowOpensTheLicencePager() {
        launch()
        awaitText("Daily animation")
        tapSettingsRow("Licenses")
        // The pager's first page lists the libraries' report items; its WebView button turns to the web view's.
        awaitText("org.jetbrains.kotlinx:kotlinx-coroutines-android")
        rule.onAllNodes(hasText("WebView") and hasClickAction()).onFirst().performClick()
        awaitText("Chromium")
    }

    @Test
    fun theLicencePagersOtherTabShowsTheOtherLicencesPage() {
        launch()
        awaitText("Daily animation")
        tapSettingsRow("Licenses")
        awaitText("org.jetbrains.kotlinx:kotlinx-coroutines-android")
        rule.onAllNodes(hasText("Other") and hasClickAction()).onFirst().performClick()
        // The pager turns to its third page, whose web view (on screen) loads the other licences shipped in res/raw.
        val page = "file:///android_res/raw/licenses_other.html"
        awaitMain("the Other tab's web view showing $page") {
            rule.mainClock.advanceTimeBy(50)
            var shown = false
            scenario!!.onActivity { a -> shown = views(a.window.decorView).any { it is WebView && (it.parent as View).getGlobalVisibleRect(Rect()) && shadowOf(it).lastLoadedUrl == page } }
            shown
        }
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app.resources.openRawResource(R.raw.licenses_other).bufferedReader().use { it.readText() }.contains("<h3>ZXing</h3>"))
    }

    @Test
    fun theSettingsTabsSpotsRowOpensTheUsersSpotList() {
        launch()
        awaitText("Daily animation")
        // The row shows once the user's spots (the seed's) have loaded.
        tapSettingsRow("Spots")
        awaitText("Harbour gate")
    }

    @Test
    fun theSettingsTabsTermsOfUseRowOpensTheTermsForTheAccountsCountryAndLanguage() {
        launch()
        awaitText("Daily animation")
        tapSettingsRow("Terms of use")
        rule.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idle()
        // The sign-in stand-in's account: country US, language en-US.
        assertEquals("http://localhost:8080/web/terms?country=US&lang=en-US", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.dataString)
    }

    /** Opens the settings tab and taps its row [label], scrolled to an item a frame, as accessibility does (the bottom bar covers the rows under it). */
    private fun tapSettingsRow(label: String) {
        tab(BottomBarItem.SettingTab).performClick()
        awaitText("Home settings")
        val id = rule.onAllNodes(hasScrollToIndexAction() and hasAnyChild(hasText("Home settings")), useUnmergedTree = true)
            .onFirst().fetchSemanticsNode().id
        val list = rule.onNode(SemanticsMatcher("the settings list") { it.id == id }, useUnmergedTree = true)
        var index = 0
        while (rule.onAllNodes(hasText(label), useUnmergedTree = true).fetchSemanticsNodes().isEmpty()) {
            check(index < 60) { "no $label row in the settings list" }
            list.performScrollToIndex(index++ % list.fetchSemanticsNode().config[SemanticsProperties.CollectionInfo].rowCount)
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        rule.onAllNodes(hasText(label), useUnmergedTree = true).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun aRefusedAppVersionShowsTheUpdateSheetWhoseButtonOpensTheStorePage() {
        launch()
        awaitText("Daily animation")
        backend.standIn.minimumAppVersion = "99.0.0"
        // The feed pulled down refreshes the home, and the backend refuses this version.
        rule.onAllNodes(hasScrollToIndexAction() and hasAnyDescendant(hasText("Daily animation"))).onFirst()
            .performTouchInput { swipeDown(startY = top + 10f, endY = bottom, durationMillis = 500) }
        awaitText("A new version of the app is available")
        // The sheet's Update (the error dialog over the home has its own).
        rule.onAllNodes(hasText("Update") and hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.PaneTitle)))
            .onFirst().performClick()
        rule.mainClock.advanceTimeBy(50)
        shadowOf(Looper.getMainLooper()).idle()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.companionapp", shadowOf(app).nextStartedActivity?.dataString)
    }

    @Test
    fun aLimitedUrlLinkOpensItsEventPageAndAnUnknownTokenShowsTheAppsError() {
        launch()
        awaitText("Daily animation")
        // The home resolves the link's token at the backend: the seed's event page opens in the app's web view,
        // in the user's language and country.
        val event = openedFromLink("l-001")
        val page = "${backend.standIn.baseUrl}pages/l-001.html?lang=en-US&country=US"
        repeat(200) {
            if (views(event.get().window.decorView).any { it is WebView && shadowOf(it).lastLoadedUrl == page }) return@repeat
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf(page), views(event.get().window.decorView).filterIsInstance<WebView>().map { shadowOf(it).lastLoadedUrl })
        event.pause().stop().destroy()

        // A token the backend doesn't know: the home shows the app's error for an invalid link.
        val unknown = openedFromLink("l-999")
        awaitText("This link is no longer valid.")
        unknown.pause().stop().destroy()
    }

    /** MainActivity as DeepLinkHandlingActivity starts it for the limited-URL link of [token]. */
    private fun openedFromLink(token: String): ActivityController<MainActivity> {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/app/event?token=$token"))
        val handler = Robolectric.buildActivity(DeepLinkHandlingActivity::class.java, link).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(handler).nextStartedActivity).setup()
    }

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    @Test
    fun aSchedulesLinkOpensItsDetailSheet() {
        // The link a schedule's notification or the calendar widget's row opens (the calendar tab's graph, its detail).
        val app = RuntimeEnvironment.getApplication()
        val link = CalendarNavigation.Top.buildTopDeepLink("e-001", ScheduleType.Official)
        launch(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java))
        awaitText("Open to everyone.")
    }

    @Test
    fun theCalendarWidgetsLinkShowsTheCalendarTabAndItStays() {
        // The link the calendar widget's tap sends (OpenCalendarTopAction): the calendar tab shows, and the tab host's
        // first selection (home, before any destination) doesn't take it back to the home.
        val app = RuntimeEnvironment.getApplication()
        launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/calendar_top")).setClass(app, MainActivity::class.java))
        awaitText("+")
        repeat(40) {
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        awaitText("+")
        awaitText("Daily animation", shown = false)
    }

    @Test
    fun backFromTheNotificationSettingsReturnsToTheHome() {
        launch()
        awaitText("Daily animation")
        // The daily notification's introduction (an item of its card, under the bottom bar on this small screen, clicked as
        // accessibility does) opens the notification settings; the system back leaves them for the home.
        rule.onAllNodes(hasText("Daily animation") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitText("Notification settings")
        scenario!!.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        awaitText("Notification settings", shown = false)
        awaitText("Close")
    }

    @Test
    fun theNotificationCardsCloseBarClosesIt() {
        launch()
        awaitText("Daily animation")
        // The close bar's button (clicked as accessibility does: the card is under the bottom bar on this small screen)
        // stores the introduction as seen; the home's card goes.
        rule.onAllNodes(hasText("Close") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        awaitText("Daily animation", shown = false)
    }
}
