package app.feed

import android.app.Application
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsPayload
import app.analytics.AnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import app.api.AnnouncementsApi
import app.api.AuthApi
import app.api.CalendarsApi
import app.api.CouponsApi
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
import app.calendar5.NotificationSettingsRepository
import app.calendar5.ReminderRepository
import app.calendar5.SpotsRepository
import app.calendar5.WidgetSyncRepository
import app.codec.RetrofitClient
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.level.ShareContentDependencies
import app.net.model.UpdateAnnouncement
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.notify.NotificationPublisher
import content.ContentHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The home tab's view model as the graph builds it (binding 14), on the real repositories against
 * the backend stand-in: it shows the feed of the seed's contents, announcements and tickets, and
 * pull-to-refresh goes to the backend again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {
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

    private fun viewModel(graph: SignedInGraph): HomeViewModel {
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
        runBlocking { skins.saveEntry(CharacterType.fromId(1)) }
        val animations = AnimationRepository(
            ContextFilesDirProvider(context),
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java),
            graph.crashlytics, Dispatchers.IO,
        )
        val dailyCalendars = CalendarRepository2(graph.api(CalendarsApi::class.java), graph.locale, graph.clock, animations, graph.preferences, io)
        val officialEvents = EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences)
        val deviceEvents = CalendarRepository5(io, context, graph.clock)
        val sources = EventScheduleSources(officialEvents, SyncContext(context, deviceEvents, CalendarRepository(context, io, graph.preferences)), graph.clock)
        val home = HomeCalendarRepository(
            skins, dailyCalendars, sources, ZoneUpdater(skins, graph.clock), ReminderRepository(graph.preferences), graph.clock, graph.crashlytics,
        )
        return HomeViewModel(
            home, ShareContentDependencies(graph.contents, sessions, tracker), dailyCalendars, officialEvents, tracker, sessions,
            graph.preferences, graph.clock, graph.announcements,
            NotificationSettingsRepository(graph.api(SettingApi::class.java), graph.locale, NotificationPublisher(context), graph.preferences, graph.clock, io),
            deviceEvents, sources, SpotsRepository(graph.api(SpotsApi::class.java), graph.locale, io),
            ContentHelper(AuthRepository3(io, graph.api(AuthApi::class.java), graph.locale), io, graph.locale, graph.accounts),
            CouponRepository(graph.api(CouponsApi::class.java), graph.api(RightsApi::class.java), io, graph.locale),
            SavedStateHandle(), graph.errors,
        )
    }

    @Test
    fun showsTheSeedFeedAndRefreshesFromTheBackend() {
        val graph = SignedInGraph("device-home", scope)
        val viewModel = viewModel(graph)
        // The screen collects the tab's content while it is shown.
        viewModel.viewModelScope.launch { viewModel.observeHomeContent() }
        idleUntil(10_000) { viewModel.uiState.value.isLoaded }

        val state = viewModel.uiState.value
        // The personalized feed of the chosen skin's IP, today's schedule and the announcements' first page.
        assertEquals(listOf("c-001", "c-003"), state.featuredContentFeedItem.map { it.id })
        assertEquals(listOf("e-001"), state.homeScheduleContent?.dailyScheduleCollection?.items?.map { it.id })
        assertEquals(listOf("a-003", "a-002"), state.announcements.map { it.id })
        assertTrue(state.announcements.none { it.isRead })
        assertFalse(state.shouldShowOfflineBanner)

        // Another device of the account reads an announcement; pull-to-refresh fetches it again.
        runBlocking {
            graph.api(AnnouncementsApi::class.java).updateAnnouncement(
                "en-US", "a-003", accessToken = null, refresh = null, country = null, platform = null, os = null, version = null,
                UpdateAnnouncement(),
            )
        }
        assertTrue(viewModel.uiState.value.announcements.none { it.isRead })
        viewModel.onRefreshHomeContent()
        idleUntil { viewModel.uiState.value.announcements.any { it.isRead } }
        assertEquals(listOf("a-003"), viewModel.uiState.value.announcements.filter { it.isRead }.map { it.id })

        // Pulled while the backend is down, the feed shown stays under the offline banner.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        viewModel.onRefreshHomeContent()
        idleUntil { viewModel.uiState.value.shouldShowOfflineBanner }
        assertTrue(viewModel.uiState.value.shouldShowOfflineBanner)
        assertEquals(2, viewModel.uiState.value.featuredContentFeedItem.size)
    }
}
