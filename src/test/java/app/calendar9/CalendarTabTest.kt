package app.calendar9

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.api.EventSchedulesApi
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar.navigation.CalendarTopRoute
import app.calendar10.ScheduleDependencies
import app.calendar10.SyncContext
import app.calendar10.ZoneUpdater
import app.calendar5.AnalyticsSessionRepository
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository5
import app.calendar5.EventDataSource
import app.calendar5.EventScheduleRepository
import app.calendar5.PushTokenApi
import app.calendar5.SyncCoordinator
import app.calendar5.WidgetSyncRepository
import app.calendar7.CalendarViewModel
import app.codec.RetrofitClient
import app.feed.SignedInGraph
import app.nintendo.model.CharacterType
import app.theme2.PageContent
import app.ui.common.NavigationRequestHandler
import app.ui.common.ScheduleEditorLauncher
import app.ui.components.CacheStore
import app.worker.WorkerAccessorImpl
import auth.SessionManager
import bottomnav.BottomNavigationBarState
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import schedule.Schedule
import stubs.backend.BackendStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The calendar tab's content (CalendarTopRoute: MainScaffold and CalendarScreen) over the real
 * CalendarViewModel against the backend stand-in: the month shows the backend's schedules on their
 * days, and a tapped schedule of another day selects that day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarTabTest {
    private val standIn = BackendStandIn()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The rule's activity is not in the app's manifest; it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app: Application = RuntimeEnvironment.getApplication()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    @Before
    fun setUp() {
        standIn.start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        standIn.shutdown()
        scope.cancel()
    }

    private fun calendarViewModel(graph: SignedInGraph): CalendarViewModel {
        val io = Dispatchers.Unconfined
        val officialEvents = EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
        val deviceEvents = CalendarRepository5(io, graph.context, graph.clock)
        val deviceCalendars = CalendarRepository(graph.context, io, graph.preferences)
        val syncContext = SyncContext(graph.context, deviceEvents, deviceCalendars)
        val skins = WidgetSyncRepository(graph.preferences, object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        })
        val sessions = AnalyticsSessionRepository(graph.preferences, scope, io, graph.accounts, graph.clock)
        val sink = object : EventSink { override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {} }
        val tracker = AnalyticsEventTracker(sessions, graph.contents, sink, graph.clock, graph.preferences, graph.crashlytics, io)
        // The notification alarms come with the application graph; here they do nothing.
        val sessionManager = SessionManager(officialEvents, deviceEvents, deviceCalendars, object : EventDataSource {
            override suspend fun observeEvents(id: String): Any? = null
            override suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any? = null
            override suspend fun removeEvent(eventId: String) {}
            override suspend fun refreshEvents() {}
            override suspend fun loadAllEvents() {}
            override suspend fun awaitCompletion() {}
        }, graph.clock)
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale, WorkerAccessorImpl(graph.context), io,
        )
        return CalendarViewModel(
            ScheduleDependencies(officialEvents, syncContext, graph.clock), deviceCalendars, deviceEvents, officialEvents,
            settings, graph.accounts, PushTokenApi(graph.preferences), ZoneUpdater(skins, graph.clock), sessionManager,
            app.calendar10.CalendarRepository(graph.context, deviceCalendars), syncContext, graph.preferences, graph.clock,
            tracker, graph.errors,
        )
    }

    @Test
    fun theMonthShowsTheBackendSchedulesAndATapSelectsTheirDay() {
        val viewModel = calendarViewModel(SignedInGraph("device-calendar-tab", scope))
        viewModel.onChangeMonth(YearMonth.of(2026, 12))
        rule.setContent {
            PageContent(CharacterType.fromId(1)) {
                val navController = rememberNavController()
                val route = CalendarTopRoute(
                    BottomNavigationBarState(bottomBarVisible = true, bottomBarHeight = 56.dp), CacheStore(), viewModel,
                    NavigationRequestHandler(navController), ScheduleEditorLauncher(navController),
                )
                // Handed to the graph the way AppNavGraph hands its route classes (composableLambdaInstance).
                val content = remember(route) { composableLambdaInstance(-1356158867, true, route) }
                NavHost(navController, startDestination = "calendar_top") {
                    composable("calendar_top") { entry -> content.invoke(this, entry, currentComposer, 0) }
                }
            }
        }
        val until = System.currentTimeMillis() + 10_000
        while (!(viewModel.uiState.value.isInitialFetchFinished && !viewModel.uiState.value.isFetchingSchedules &&
                viewModel.uiState.value.monthlySchedules.isNotEmpty()) &&
            System.currentTimeMillis() < until) {
            Thread.sleep(20)
            rule.waitForIdle()
        }

        val days = rule.onAllNodes(hasScrollToNodeAction()).onFirst()
        days.performScrollToNode(hasText("Winter festival"))
        rule.onNodeWithText("Winter festival").assertExists()
        days.performScrollToNode(hasText("Live show"))
        rule.onNodeWithText("Live show").performClick()
        rule.waitForIdle()
        assertEquals(LocalDate.of(2026, 12, 17), viewModel.uiState.value.calendarSelectionDate)
    }
}
