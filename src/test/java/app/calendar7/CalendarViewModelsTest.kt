package app.calendar7

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.api.EventSchedulesApi
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar.events.ScheduleViewModel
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
import app.calendar5.signedInSpotsRepository
import app.codec.RetrofitClient
import app.feed.SignedInGraph
import app.worker.WorkerAccessorImpl
import auth.SessionManager
import helpers.SyncHelper
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.Schedule
import schedule.ScheduleType
import stubs.backend.BackendStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The calendar tab's and the schedule page's view models as the graph builds them (bindings 9 and
 * 6), on the real repositories against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarViewModelsTest {
    private val standIn = BackendStandIn()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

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

    private val graph by lazy { SignedInGraph("device-calendar", scope) }
    private val io = Dispatchers.Unconfined
    private val officialEvents by lazy {
        EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
    }
    private val deviceEvents by lazy { CalendarRepository5(io, graph.context, graph.clock) }
    private val deviceCalendars by lazy { CalendarRepository(graph.context, io, graph.preferences) }
    private val syncContext by lazy { SyncContext(graph.context, deviceEvents, deviceCalendars) }
    private val skins by lazy {
        WidgetSyncRepository(graph.preferences, object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        })
    }
    private val tracker by lazy {
        val sessions = AnalyticsSessionRepository(graph.preferences, scope, io, graph.accounts, graph.clock)
        val sink = object : EventSink { override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {} }
        AnalyticsEventTracker(sessions, graph.contents, sink, graph.clock, graph.preferences, graph.crashlytics, io)
    }

    // The notification alarms stand apart from these jobs (they come with the application graph).
    private val sessionManager by lazy {
        SessionManager(officialEvents, deviceEvents, deviceCalendars, object : EventDataSource {
            override suspend fun observeEvents(id: String): Any? = null
            override suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any? = null
            override suspend fun removeEvent(eventId: String) {}
            override suspend fun refreshEvents() {}
            override suspend fun loadAllEvents() {}
            override suspend fun awaitCompletion() {}
        }, graph.clock)
    }

    private fun calendarViewModel(): CalendarViewModel {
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
    fun changingMonthSelectsTodayOrItsFirstDay() {
        val viewModel = calendarViewModel()
        val today = viewModel.uiState.value.today
        val other = YearMonth.from(today).plusMonths(2)
        viewModel.onChangeMonth(other)
        assertEquals(other.atDay(1), viewModel.uiState.value.calendarSelectionDate)
        viewModel.onChangeMonth(YearMonth.from(today))
        assertEquals(today, viewModel.uiState.value.calendarSelectionDate)
    }

    @Test
    fun scheduleDetailLoads() = runBlocking {
        val handle = SavedStateHandle(mapOf("schedule_id" to "e-001", "schedule_type" to ScheduleType.Official))
        val viewModel = ScheduleViewModel(
            handle, SyncHelper(officialEvents, deviceEvents), sessionManager, syncContext, officialEvents, deviceEvents, skins,
            signedInSpotsRepository("device-calendar", io), tracker, graph.clock, graph.locale, graph.errors,
        )
        viewModel.fetchSchedule()

        val schedule = viewModel.uiStateFlow.value.schedule as Schedule.OfficialEvent
        assertEquals("Winter festival", schedule.name)
        assertEquals("c-002", schedule.linkContentId)
    }
}
