package app.calendar.events

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.analytics.LocalAnalyticsEventTracker
import app.api.EventSchedulesApi
import app.calendar10.SyncContext
import app.calendar5.AnalyticsSessionRepository
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository5
import app.calendar5.EventDataSource
import app.calendar5.EventScheduleRepository
import app.calendar5.WidgetSyncRepository
import app.calendar5.signedInSpotsRepository
import app.feed.SignedInGraph
import app.feed.idleUntil
import app.feed.StandInBackend
import app.feed.registeringActivity
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import auth.SessionManager
import helpers.SyncHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedule.Schedule
import schedule.ScheduleType
import stubs.backend.BackendStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The calendar's schedule detail sheet (EventScreen, the content of AppNavGraph's
 * CalendarBottomSheetRoute) over the real ScheduleViewModel (binding 6) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScheduleDetailSheetTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    @After
    fun tearDown() {
        scope.cancel()
    }

    private val opened = mutableListOf<String>()

    /** Shows the sheet of the official event e-001 ("Winter festival", linked content c-002). */
    private fun showSheet() {
        val graph = SignedInGraph("schedule-sheet", scope)
        val io = Dispatchers.Unconfined
        val official = EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
        val deviceEvents = CalendarRepository5(io, graph.context, graph.clock)
        val deviceCalendars = CalendarRepository(graph.context, io, graph.preferences)
        val skins = WidgetSyncRepository(graph.preferences, object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        })
        val sink = object : EventSink { override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {} }
        val sessions = AnalyticsSessionRepository(graph.preferences, scope, io, graph.accounts, graph.clock)
        val tracker = AnalyticsEventTracker(sessions, graph.contents, sink, graph.clock, graph.preferences, graph.crashlytics, io)
        // The notification alarms come with the application graph; here they do nothing.
        val sessionManager = SessionManager(official, deviceEvents, deviceCalendars, object : EventDataSource {
            override suspend fun observeEvents(id: String): Any? = null
            override suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any? = null
            override suspend fun removeEvent(eventId: String) {}
            override suspend fun refreshEvents() {}
            override suspend fun loadAllEvents() {}
            override suspend fun awaitCompletion() {}
        }, graph.clock)
        val viewModel = ScheduleViewModel(
            SavedStateHandle(mapOf("schedule_id" to "e-001", "schedule_type" to ScheduleType.Official)),
            SyncHelper(official, deviceEvents), sessionManager, SyncContext(graph.context, deviceEvents, deviceCalendars),
            official, deviceEvents, skins, signedInSpotsRepository("schedule-sheet", io), tracker, graph.clock, graph.locale, graph.errors,
        )
        rule.setContent {
            // A fresh click throttle: the default one is shared by all tests of the JVM, whose clocks restart.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
                PageContent(CharacterType.fromId(1)) {
                    EventScreen(
                        viewModel = viewModel, onBack = {}, onClickSpecialContents = { opened += "content:$it" },
                        onRequestNotificationPermission = { opened += "notification settings" },
                        onNavigateOSCalendar = {}, loader = { opened += "web:$it" },
                    )
                }
            }
        }
        idleUntil(10_000) { viewModel.uiStateFlow.value.schedule != null }
    }

    @Test
    fun theSheetShowsTheScheduleAndOpensItsLinkedContent() {
        showSheet()
        rule.onNodeWithText("Winter festival").assertExists()
        rule.onNodeWithText("Open to everyone.").assertExists()
        rule.onNodeWithText("Special content").performClick()
        assertEquals(listOf("content:c-002"), opened)
    }

    @Test
    fun withNotificationsOffTheReminderAsksForThemInstead() {
        val context: Context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        showSheet()
        rule.onNodeWithText("Notification").performScrollTo().performClick()
        assertEquals(listOf("notification settings"), opened)
    }
}
