package app.calendar9

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.content.ContentValues
import android.os.Looper
import android.os.SystemClock
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.hasScrollToKeyAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performScrollToNode
import app.feed.StandInBackend
import app.feed.webViews
import app.nav.BottomBarItem
import com.jaldavan.aquavast.MainActivity
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import stubs.calendar.DeviceCalendarStandIn

/**
 * The calendar tab of the real MainActivity of a returning signed-in user, against the backend
 * stand-in (its seed on today) and the device calendar's (one calendar, one personal event today):
 * a schedule tapped in the selected day opens its detail sheet, where an official event is hidden
 * (then listed under the calendar settings' Hidden events, where it is shown again) and a personal
 * event's icon is changed and the event deleted in the device calendar, and back closes it over the
 * tab; the month's arrow and a day tapped in its pager show that day's events; the calendar settings'
 * event kinds and in-game titles are stored and read back; the shown tab tapped again scrolls its
 * days back to the top; the add button, past its note, opens the device calendar on the selected day.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CalendarTabTest {
    private val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })
    private val rule = createAndroidComposeRule<MainActivity>()
    private lateinit var deviceCalendar: DeviceCalendarStandIn

    // The application exists, its user signed in, the device calendar readable and the launch's
    // playback service bound, before MainActivity starts.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(app.feed.ProcessInForeground()).around(backend).around(app.feed.SignedInUser(backend, "device-calendar-tab") { app ->
        // The app's click throttle is one for the JVM, and each test's clock starts again: past
        // the last tap of any earlier test (a test taps within a minute).
        SystemClock.sleep(60_000L * ++testsStarted)
        shadowOf(app).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        deviceCalendar = Robolectric.setupContentProvider(DeviceCalendarStandIn::class.java, CalendarContract.AUTHORITY)
            .apply { addCalendar(id = 7, displayName = "Personal", account = "user@example.com") }
        // Today, 10:00 to 11:00 on the device's clock.
        val start = LocalDate.now().atTime(10, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        app.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put("calendar_id", "7"); put("title", "Dentist"); put("description", "Room 4")
            put("dtstart", start); put("dtend", start + 3_600_000); put("allDay", 0)
        })
    }).around(rule)

    /** Lets frames and the backend calls run until [done]; [what] names it when it never comes. */
    private fun awaitUntil(what: String, done: () -> Boolean) {
        rule.mainClock.autoAdvance = false
        repeat(400) {
            if (done()) return
            rule.mainClock.advanceTimeBy(50)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        throw AssertionError("$what never came; shown: " + rule.onAllNodes(hasText("", substring = true), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text })
    }

    /**
     * Taps [node] (its click action, wherever the node lies under the sheet's or the tabs' bars) after
     * the app's click throttle (ThrottledClick, 500 ms) has passed since the last tap.
     */
    private fun tap(node: SemanticsNodeInteraction) {
        SystemClock.sleep(600)
        node.performSemanticsAction(SemanticsActions.OnClick)
    }

    private fun awaitText(text: String) = awaitUntil("\"$text\"") {
        rule.onAllNodes(hasText(text, substring = true), useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Waits for [text] in the shown lists, scrolling them to it (their frames run as they scroll). */
    private fun scrollTo(text: String) = awaitUntil("\"$text\" in the list") {
        val lists = rule.onAllNodes(hasScrollToNodeAction())
        rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() ||
            (0 until lists.fetchSemanticsNodes().size).any { index ->
                rule.mainClock.autoAdvance = true
                runCatching { lists[index].performScrollToNode(hasText(text)) }.isSuccess.also { rule.mainClock.autoAdvance = false }
            }
    }

    private fun tab(item: BottomBarItem) = rule.onAllNodes(
        hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup)),
    )[item.index]

    /** Shows the calendar tab and taps [schedule] in its selected day (today), EventList's ScheduleCalendar. */
    private fun tapInCalendar(schedule: String) {
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        val row = hasText(schedule) and hasClickAction()
        // Below the month.
        scrollTo(schedule)
        awaitUntil("\"$schedule\" in the selected day") { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        tap(rule.onAllNodes(row).onFirst())
    }

    @Test
    fun aTappedOfficialEventOpensItsSheet() {
        tapInCalendar("Winter festival")
        // The seed's memo of e-001.
        awaitText("Open to everyone.")
    }


    @Test
    fun backWithTheSheetOpenClosesItOverTheCalendarTabThenLeavesTheTab() {
        tapInCalendar("Winter festival")
        awaitText("Open to everyone.")
        rule.activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil("the sheet's close") { rule.onAllNodes(hasText("Open to everyone.")).fetchSemanticsNodes().isEmpty() }
        // Past the sheet's and a tab switch's animations: the calendar tab (its link card) stays, not the home's feed.
        repeat(40) { rule.mainClock.advanceTimeBy(50); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals(1, rule.onAllNodes(hasText("Exit the app?")).fetchSemanticsNodes().size)
        assertEquals(0, rule.onAllNodes(hasText("Daily animation")).fetchSemanticsNodes().size)
        // A second back is the calendar tab's own: back to the home.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        awaitText("Daily animation")
    }

    @Test
    fun anOfficialEventsSpotButtonOpensTheSpotsPage() {
        tapInCalendar("Winter festival")
        // e-001 links the seed's spot s-001, whose page (its event_url) opens in the app's web view.
        awaitText("Open the spot page")
        tap(rule.onNode(hasText("Open the spot page") and hasClickAction()))
        awaitUntil("the spot's page in the web view") {
            webViews(rule.activity.window.decorView).any { shadowOf(it).lastLoadedUrl?.endsWith("/events/s-001") == true }
        }
    }

    @Test
    fun theLinkCardOpensTheDeviceCalendarLinkSettingsWhichKeepTheirChoice() {
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        // The link card over the days (ExitDialog); its button is the tab's CalendarState, kind 2.
        fun openLinkSettings() {
            awaitText("Exit the app?")
            // The card's button: the "Cancel" nearest below its question.
            val question = rule.onAllNodes(hasText("Exit the app?")).onFirst().fetchSemanticsNode().boundsInRoot
            val buttons = rule.onAllNodes(hasText("Cancel") and hasClickAction()).fetchSemanticsNodes()
            val button = buttons.minByOrNull { abs(it.boundsInRoot.top - question.bottom) }
                ?: throw AssertionError("no Cancel near the card's question at $question: ${buttons.map { it.boundsInRoot }}")
            tap(rule.onNode(SemanticsMatcher("the card's button") { it.id == button.id }))
            awaitText("予定時間")
        }
        openLinkSettings()
        tap(rule.onNode(hasText("予定時間") and hasClickAction()))
        awaitText("90分")
        tap(rule.onNode(hasText("90分") and hasClickAction()))
        tap(rule.onNode(hasText("OK") and hasClickAction()))
        // Back on the tab and in again: the page's new ViewModel reads the stored duration.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        openLinkSettings()
        awaitText("90分")
    }

    @Test
    fun theAddButtonAfterItsNoteOpensTheDeviceCalendarOnTheSelectedDay() {
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        awaitText("+")
        repeat(20) { rule.mainClock.advanceTimeBy(50); shadowOf(Looper.getMainLooper()).idle() }
        // The note about adding shows on the add button's tap (PullRefreshContent), not on opening the tab.
        assertEquals(0, rule.onAllNodes(hasText("Use the device calendar?")).fetchSemanticsNodes().size)
        tap(rule.onNode(hasText("+") and hasClickAction()))
        awaitText("Use the device calendar?")
        tap(rule.onNode(hasText("Continue") and hasClickAction()))
        // The tab graph's SwitchLambda kind 7: the device calendar on the selected day (today).
        awaitUntil("the device calendar on today") {
            val uri = shadowOf(rule.activity).peekNextStartedActivity()?.data ?: return@awaitUntil false
            uri.toString().startsWith("content://com.android.calendar/time/") &&
                Instant.ofEpochMilli(uri.lastPathSegment!!.toLong()).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()
        }
    }

    /** The rightmost control right of [bounds] whose middle lies on its line. */
    private fun onRightOf(bounds: androidx.compose.ui.geometry.Rect): SemanticsNodeInteraction {
        val node = rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { it.boundsInRoot.left >= bounds.right && it.boundsInRoot.center.y in bounds.top..bounds.bottom }
            .maxByOrNull { it.boundsInRoot.left }
            ?: throw AssertionError("no control right of $bounds among " + rule.onAllNodes(hasClickAction()).fetchSemanticsNodes()
                .map { it.boundsInRoot to it.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { t -> t.text } })
        return rule.onNode(SemanticsMatcher("the control right of $bounds") { it.id == node.id })
    }

    @Test
    fun aPersonalEventsBellOpensTheReminderRouteWhichLeadsToTheDeviceCalendar() {
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        // The bell on Dentist's row in the selected day (right of its name).
        val row = hasText("Dentist") and hasClickAction()
        scrollTo("Dentist")
        awaitUntil("Dentist's row") { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        tap(onRightOf(rule.onAllNodes(row).onFirst().fetchSemanticsNode().let { node ->
            node.boundsInRoot.copy(right = node.boundsInRoot.left + 1f)
        }))
        // A personal event's reminder is the device calendar's: the route asks, and its OK opens the event there.
        val ok = hasText("OK") and hasClickAction()
        awaitUntil("the route's question") { rule.onAllNodes(ok).fetchSemanticsNodes().isNotEmpty() }
        tap(rule.onNode(ok))
        awaitUntil("the device calendar's event") {
            shadowOf(rule.activity).peekNextStartedActivity()?.data?.toString()?.startsWith("content://com.android.calendar/events/") == true
        }
    }

    @Test
    fun anUpcomingOfficialEventsBellOffersItsReminderTimes() {
        // On next month's 10th, Winter festival has not started: its reminder can be set.
        theMonthsNextArrowShowsTheNextMonthWhoseTappedDayListsItsEvents()
        val row = hasText("Winter festival") and hasClickAction()
        tap(onRightOf(rule.onAllNodes(row).onFirst().fetchSemanticsNode().let { node ->
            node.boundsInRoot.copy(right = node.boundsInRoot.left + 1f)
        }))
        // The route's ScheduleSettingDialog with the reminder's times.
        awaitText("15 minutes before")
    }

    @Test
    fun tappingTheShownCalendarTabAgainScrollsItsDaysToTheTop() {
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        val days = hasScrollToKeyAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        fun offset() = rule.onAllNodes(days).onFirst().fetchSemanticsNode().config[SemanticsProperties.VerticalScrollAxisRange].value()
        // Down to the selected day's list, below the month.
        awaitUntil("the tab scrolled down") {
            runCatching { rule.onAllNodes(days).onFirst().performScrollToKey("selected_day") }.isSuccess && offset() > 0f
        }
        tap(tab(BottomBarItem.CalendarTab))
        awaitUntil("the days back at the top") { offset() == 0f }
    }

    @Test
    fun theMonthsNextArrowShowsTheNextMonthWhoseTappedDayListsItsEvents() {
        // The backend's schedules stand on the 10th of next month.
        val next = LocalDate.now().plusMonths(1)
        backend.standIn.scheduleDay = next.withDayOfMonth(10)
        awaitText("Daily animation")
        tab(BottomBarItem.CalendarTab).performClick()
        // The month's header (CalendarComponents' MonthHeader): its arrow to the next month.
        val arrow = hasContentDescription(next.month.name) and hasClickAction()
        awaitUntil("the next month's arrow") { rule.onAllNodes(arrow).fetchSemanticsNodes().isNotEmpty() }
        tap(rule.onAllNodes(arrow).onFirst())
        // The header on next month: its arrow names the month after.
        val after = hasContentDescription(next.plusMonths(1).month.name) and hasClickAction()
        awaitUntil("the header on next month") { rule.onAllNodes(after).fetchSemanticsNodes().isNotEmpty() }
        // The pager (CalendarGrid) on next month: its 10th, tapped, is the selected day.
        val width = rule.activity.window.decorView.width
        fun tenth() = rule.onAllNodes(hasContentDescription("10") and hasClickAction() and isEnabled()).fetchSemanticsNodes()
            .firstOrNull { it.boundsInRoot.left >= 0f && it.boundsInRoot.right <= width }
        awaitUntil("next month's 10th") { tenth() != null }
        tap(rule.onNode(SemanticsMatcher("next month's 10th") { it.id == tenth()!!.id }))
        scrollTo("Winter festival")
    }

    @Test
    fun anOfficialEventHiddenFromItsSheetIsListedUnderHiddenEventsAndShownAgain() {
        tapInCalendar("Winter festival")
        awaitText("Hide this event")
        tap(rule.onNode(hasText("Hide this event") and hasClickAction()))
        awaitText("Don't show this again")
        tap(rule.onNode(hasText("OK") and hasClickAction()))
        awaitUntil("the sheet's close") { rule.onAllNodes(hasText("Hide this event")).fetchSemanticsNodes().isEmpty() }
        // The settings' calendar settings list it under Hidden events.
        tap(tab(BottomBarItem.SettingTab))
        scrollTo("Calendar settings")
        tap(rule.onNode(hasText("Calendar settings") and hasClickAction()))
        scrollTo("Hidden events")
        tap(rule.onNode(hasText("Hidden events") and hasClickAction()))
        // Once the page has replaced the tabs (whose days also hold e-002, "Live show").
        awaitUntil("\"Winter festival\" under Hidden events") {
            rule.onAllNodes(hasText("Winter festival")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasText("Live show")).fetchSemanticsNodes().isEmpty()
        }
        // Its eye button (beside its name), then the menu's Show: it leaves the list.
        val eye = hasClickAction() and hasAnySibling(hasText("Winter festival"))
        awaitUntil("the eye button") { rule.onAllNodes(eye, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
        tap(rule.onNode(eye, useUnmergedTree = true))
        awaitText("Show")
        tap(rule.onNode(hasText("Show") and hasClickAction()))
        awaitUntil("\"Winter festival\" out of Hidden events") { rule.onAllNodes(hasText("Winter festival")).fetchSemanticsNodes().isEmpty() }
        // Back (through the calendar settings) to the tabs: the calendar's days list it again.
        val tabs = hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.SelectableGroup))
        rule.activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil("the calendar settings") { rule.onAllNodes(hasText("Hidden events") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        if (rule.onAllNodes(tabs).fetchSemanticsNodes().size <= BottomBarItem.CalendarTab.index) rule.activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil("the tabs") { rule.onAllNodes(tabs).fetchSemanticsNodes().size > BottomBarItem.CalendarTab.index }
        tap(tab(BottomBarItem.CalendarTab))
        scrollTo("Winter festival")
    }

    @Test
    fun aPersonalEventDeletedFromItsSheetLeavesTheDeviceCalendar() {
        tapInCalendar("Dentist")
        awaitText("Room 4")
        // The delete button, left of the sheet's Edit on its row.
        val edit = rule.onNode(hasText("Edit") and hasClickAction()).fetchSemanticsNode().boundsInRoot
        val delete = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Edit"))).fetchSemanticsNodes()
            .single { it.boundsInRoot.center.y == edit.center.y && it.boundsInRoot.right <= edit.left }
        tap(rule.onNode(SemanticsMatcher("the delete button") { it.id == delete.id }))
        awaitText("Delete this event?")
        tap(rule.onNode(hasText("OK") and hasClickAction()))
        awaitUntil("the event's deletion") { deviceCalendar.rows("events").isEmpty() }
        assertEquals(emptyList<Any>(), deviceCalendar.rows("events"))
    }

    @Test
    fun aPersonalEventsIconChangedOnItsSheetIsStoredInTheDeviceCalendar() {
        tapInCalendar("Dentist")
        awaitText("Room 4")
        // The event's icon: the topmost control of the sheet's column.
        val icon = rule.onAllNodes(hasClickAction() and hasAnySibling(hasText("Room 4")), useUnmergedTree = true).fetchSemanticsNodes()
            .minBy { it.boundsInRoot.top }
        tap(rule.onNode(SemanticsMatcher("the event's icon") { it.id == icon.id }, useUnmergedTree = true))
        awaitUntil("the icon's extended property") { deviceCalendar.rows("extendedproperties").isNotEmpty() }
    }

    /** The check box on [label]'s row (beside it, the nearest to it vertically). */
    private fun checkBoxOf(label: String): SemanticsNodeInteraction {
        val row = rule.onNode(hasText(label)).fetchSemanticsNode().boundsInRoot
        val box = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).fetchSemanticsNodes()
            .filter { it.boundsInRoot.top < row.bottom && it.boundsInRoot.bottom > row.top }
            .minBy { abs(it.boundsInRoot.center.y - row.center.y) }
        return rule.onNode(SemanticsMatcher("the check box of $label") { it.id == box.id })
    }

    private fun isOn(label: String) = checkBoxOf(label).fetchSemanticsNode().config[SemanticsProperties.ToggleableState] == ToggleableState.On

    /** Unchecks [label] on the page that [pageRow] opens; the page opened again shows it unchecked. */
    private fun uncheckAndReadBack(pageRow: String, label: String) {
        fun open() {
            scrollTo(pageRow)
            tap(rule.onNode(hasText(pageRow) and hasClickAction()))
            scrollTo(label)
        }
        open()
        awaitUntil("$label checked") { isOn(label) }
        tap(checkBoxOf(label))
        awaitUntil("$label unchecked") { !isOn(label) }
        // Leaves the page and opens it again: its ViewModel loads the stored setting.
        rule.activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil("the page's close") { rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isEmpty() }
        open()
        awaitUntil("$label read back unchecked") { !isOn(label) }
    }

    @Test
    fun calendarSettingsTogglesAndInGameTitlesAreStoredAndReadBack() {
        awaitText("Daily animation")
        tap(tab(BottomBarItem.SettingTab))
        // The last of the event kinds, below the fold; then a game title of the in-game events.
        uncheckAndReadBack("Calendar settings", "その他")
        uncheckAndReadBack("ゲーム内イベント", "Island Life")
    }

    private companion object {
        var testsStarted = 0
    }
}
