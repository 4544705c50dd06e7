/*
 * Builds the calendar repositories once per graph over a SignedInGraph's API clients, preferences,
 * clock and locale. The same instances are shared by every calendar tab view model and schedule
 * page view model made from it, so state held in them carries from one view model to the next.
 * Widgets, analytics events and event alarms are replaced by sources that report nothing or do
 * nothing. All repositories and the tracker get Dispatchers.Unconfined as their dispatcher.
 */
package app.calendar7

import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import androidx.lifecycle.SavedStateHandle
import app.calendar.events.ScheduleViewModel
import app.calendar5.signedInSpotsRepository
import helpers.SyncHelper
import schedule.ScheduleType
import app.api.EventSchedulesApi
import app.api.PersonalizeApi
import app.api.SettingApi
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
import app.feed.SignedInGraph
import app.worker.WorkerAccessorImpl
import auth.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import schedule.Schedule
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * Test helper: the calendar repositories and the calendar tab's view model (binding 9) as the
 * application graph builds them, over a [SignedInGraph].
 */
internal class CalendarGraph(val graph: SignedInGraph, scope: CoroutineScope) {
    /**
     * Despite its name, io is Unconfined, so repository work starts in the calling coroutine.
     */
    val io = Dispatchers.Unconfined
    /**
     * This one instance serves as the official event source for ScheduleDependencies,
     * SessionManager, both view models and the schedule page's SyncHelper.
     */
    val officialEvents = EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
    val deviceEvents = CalendarRepository5(io, graph.context, graph.clock)
    val deviceCalendars = CalendarRepository(graph.context, io, graph.preferences)
    /**
     * syncContext pairs the device events with the device calendar defaults and is handed to both
     * view models.
     */
    val syncContext = SyncContext(graph.context, deviceEvents, deviceCalendars)
    /**
     * The widget source reports no installed widgets and refuses every pin request, so ZoneUpdater
     * and the schedule page work with no widgets at all.
     */
    val skins = WidgetSyncRepository(graph.preferences, object : WidgetSource {
        override fun installedWidgets(): List<WidgetSize> = emptyList()
        override suspend fun updateWidgets() {}
        override suspend fun requestPin(type: WidgetType) = false
    })
    /**
     * The analytics session repository reads the graph's accounts and clock, and the sink drops
     * every event it is given, so tracking calls send nothing.
     */
    val tracker = AnalyticsEventTracker(
        AnalyticsSessionRepository(graph.preferences, scope, io, graph.accounts, graph.clock), graph.contents,
        object : EventSink { override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {} },
        graph.clock, graph.preferences, graph.crashlytics, io,
    )

    // The notification alarms come with the application graph; here they do nothing.
    val sessionManager = SessionManager(officialEvents, deviceEvents, deviceCalendars, object : EventDataSource {
        override suspend fun observeEvents(id: String): Any? = null
        override suspend fun fetchCalendars(event: Schedule.OfficialEvent): Any? = null
        override suspend fun removeEvent(eventId: String) {}
        override suspend fun refreshEvents() {}
        override suspend fun loadAllEvents() {}
        override suspend fun awaitCompletion() {}
    }, graph.clock)

    /**
     * Each call builds a new SyncCoordinator over fresh settings and personalize API clients, with
     * WorkerAccessorImpl on the graph's context, while reusing the shared repositories.
     */
    fun calendarViewModel(): CalendarViewModel {
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale, WorkerAccessorImpl(graph.context), io,
        )
        // app.calendar10.CalendarRepository is a separate class from deviceCalendars, and it is
        // built here over deviceCalendars and the graph's context.
        return CalendarViewModel(
            ScheduleDependencies(officialEvents, syncContext, graph.clock), deviceCalendars, deviceEvents, officialEvents,
            settings, graph.accounts, PushTokenApi(graph.preferences), ZoneUpdater(skins, graph.clock), sessionManager,
            app.calendar10.CalendarRepository(graph.context, deviceCalendars), syncContext, graph.preferences, graph.clock,
            tracker, graph.errors,
        )
    }

    /** The schedule page's view model (binding 6) on the official event [scheduleId]; its spots signed in as [deviceId]. */
    fun scheduleViewModel(scheduleId: String, deviceId: String) = ScheduleViewModel(
        SavedStateHandle(mapOf("schedule_id" to scheduleId, "schedule_type" to ScheduleType.Official)),
        SyncHelper(officialEvents, deviceEvents), sessionManager, syncContext, officialEvents, deviceEvents, skins,
        signedInSpotsRepository(deviceId, io), tracker, graph.clock, graph.locale, graph.errors,
    )
}
