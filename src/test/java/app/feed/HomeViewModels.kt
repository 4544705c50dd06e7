/*
 * Wires a HomeViewModel by hand from a SignedInGraph. It builds the analytics sessions and
 * tracker, a skin repository with no widgets, the calendar and event repositories that feed
 * HomeCalendarRepository, and the other repositories the view model takes, all on the graph's
 * preferences, clock, locale and APIs. Several instances are passed twice, once into
 * HomeCalendarRepository or EventScheduleSources and once straight to HomeViewModel, so both sides
 * work on the same objects. onResume and selectSkin run before the view model exists, so it starts
 * from a resumed session and a chosen skin.
 */
package app.feed

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.api.AuthApi
import app.api.CalendarsApi
import app.api.CouponsApi
import app.api.MiscApi
import app.api.EventSchedulesApi
import app.api.RightsApi
import app.api.SettingApi
import app.api.SpotsApi
import app.calendar10.EventScheduleSources
import app.calendar10.HomeCalendarRepository
import app.calendar10.SyncContext
import app.calendar10.ZoneUpdater
import app.calendar5.AnalyticsSessionRepository
import app.calendar5.AuthRepository3
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository2
import app.calendar5.CalendarRepository5
import app.calendar5.CouponRepository
import app.calendar5.EventScheduleRepository
import app.calendar5.LocalizedUrlDependencies
import app.calendar5.NotificationSettingsRepository
import app.calendar5.ReminderRepository
import app.calendar5.SpotsRepository
import app.calendar5.WidgetSyncRepository
import app.codec.RetrofitClient
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.level.ShareContentDependencies
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.notify.NotificationPublisher
import content.ContentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The home tab's view model as the graph builds it (binding 14), on the real repositories against the
 * backend stand-in, for a signed-in user whose skin is chosen.
 */
internal fun homeViewModel(graph: SignedInGraph, scope: CoroutineScope): HomeViewModel {
    // Unconfined runs the repositories' work inline on whichever thread calls or resumes it, so no
    // background thread has to be turned.
    val io = Dispatchers.Unconfined
    val context = graph.context
    val sessions = AnalyticsSessionRepository(graph.preferences, scope, io, graph.accounts, graph.clock)
    // The app's process comes to the foreground (AquavastApplication observes the process lifecycle with it).
    sessions.onResume(ProcessLifecycleOwner.get())
    // Analytics events go to the sign-in SDK's analytics service; here they go nowhere.
    val sink = object : EventSink { override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) {} }
    val tracker = AnalyticsEventTracker(sessions, graph.contents, sink, graph.clock, graph.preferences, graph.crashlytics, io)
    // No widget is placed on the home screen.
    val widgets = object : WidgetSource {
        override fun installedWidgets(): List<WidgetSize> = emptyList()
        override suspend fun updateWidgets() {}
        override suspend fun requestPin(type: WidgetType) = false
    }
    val skins = WidgetSyncRepository(graph.preferences, widgets)
    // The skin the user chose at onboarding.
    runBlocking { skins.selectSkin(CharacterType.fromId(1)) }
    // Unlike the other repositories, this one gets its own Retrofit client on localhost:8080
    // instead of graph.api, and Dispatchers.IO instead of io.
    val animations = AnimationRepository(
        ContextFilesDirProvider(context),
        RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java),
        graph.crashlytics, Dispatchers.IO,
    )
    // dailyCalendars goes both into HomeCalendarRepository and straight to HomeViewModel.
    val dailyCalendars = CalendarRepository2(graph.api(CalendarsApi::class.java), graph.locale, graph.clock, animations, graph.preferences, io)
    val officialEvents = EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
    val deviceEvents = CalendarRepository5(io, context, graph.clock)
    // officialEvents and deviceEvents are wrapped here and are also passed to HomeViewModel on
    // their own, along with sources itself.
    val sources = EventScheduleSources(officialEvents, SyncContext(context, deviceEvents, CalendarRepository(context, io, graph.preferences)), graph.clock)
    val home = HomeCalendarRepository(
        skins, dailyCalendars, sources, ZoneUpdater(skins, graph.clock), ReminderRepository(graph.preferences), graph.clock, graph.crashlytics,
    )
    // SavedStateHandle() starts empty, so the view model sees no restored state.
    return HomeViewModel(
        home, ShareContentDependencies(graph.contents, sessions, tracker), dailyCalendars, officialEvents, tracker, sessions,
        graph.preferences, graph.clock, graph.announcements,
        NotificationSettingsRepository(graph.api(SettingApi::class.java), graph.locale, NotificationPublisher(context), graph.preferences, graph.clock, io),
        deviceEvents, sources, SpotsRepository(graph.api(SpotsApi::class.java), graph.locale, io),
        ContentHelper(AuthRepository3(io, graph.api(AuthApi::class.java), graph.locale), io, graph.locale, graph.accounts),
        CouponRepository(graph.api(CouponsApi::class.java), graph.api(RightsApi::class.java), io, graph.locale),
        SavedStateHandle(), graph.errors, LocalizedUrlDependencies(graph.locale, graph.api(MiscApi::class.java), graph.accounts),
    )
}
