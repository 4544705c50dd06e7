package app.calendar.events

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.analytics.LocalAnalyticsEventTracker
import app.calendar7.CalendarGraph
import app.feed.SignedInGraph
import app.feed.idleUntil
import app.feed.StandInScreen
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The calendar's schedule detail sheet (EventScreen, the content of AppNavGraph's
 * CalendarBottomSheetRoute) over the real ScheduleViewModel (binding 6) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDetailSheetTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val screen = StandInScreen(standIn)
    private val rule = screen.compose
    private val scope = screen.backend.scope

    /**
     * Each callback appends a tag here: "content:" or "web:" with its argument, or "notification
     * settings". The order and the count are asserted exactly.
     */
    private val opened = mutableListOf<String>()

    /** Shows the sheet of an official event: e-001 ("Winter festival", linked spot s-001) or e-002 ("Live show", linked content c-002). */
    private fun showSheet(id: String = "e-001") {
        // Each call builds a new graph and ViewModel signed in as "schedule-sheet".
        val calendar = CalendarGraph(SignedInGraph("schedule-sheet", scope), scope)
        val viewModel = calendar.scheduleViewModel(id, "schedule-sheet")
        rule.setContent {
            // A fresh click throttle: the default one is shared by all tests of the JVM, whose clocks restart.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides calendar.tracker, LocalThrottledClick provides ThrottledClick()) {
                // Character id 1 picks the page's theme.
                PageContent(CharacterType.fromId(1)) {
                    EventScreen(
                        viewModel = viewModel, onBack = {}, onClickSpecialContents = { opened += "content:$it" },
                        onRequestNotificationPermission = { opened += "notification settings" },
                        onNavigateOSCalendar = {}, loader = { opened += "web:$it" },
                    )
                }
            }
        }
        // This waits up to 10 s for the schedule, so the following text lookups don't race the
        // load.
        idleUntil(10_000) { viewModel.uiStateFlow.value.schedule != null }
    }

    @Test
    fun theSheetShowsTheScheduleAndOpensItsLinkedContent() {
        showSheet("e-002")
        rule.onNodeWithText("Live show").assertExists()
        rule.onNodeWithText("Special content").performClick()
        // The click passes the event's linked content id, c-002, to onClickSpecialContents.
        assertEquals(listOf("content:c-002"), opened)
    }

    @Test
    fun withNotificationsOffTheReminderAsksForThemInstead() {
        val context: Context = RuntimeEnvironment.getApplication()
        // The shadow NotificationManager reports notifications as disabled, so the sheet asks for
        // permission instead of setting the reminder.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        showSheet()
        // The Notification row may be below the fold, so it is scrolled into view before the
        // click.
        rule.onNodeWithText("Notification").performScrollTo().performClick()
        assertEquals(listOf("notification settings"), opened)
    }
}
