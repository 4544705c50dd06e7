package app.widget

import android.app.Application
import app.api.ContentsApi
import app.api.EventSchedulesApi
import app.api.WidgetsApi
import app.calendar.ContentWidgetFetcher
import app.calendar10.EventScheduleSources
import app.calendar10.SyncContext
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository5
import app.calendar5.EventScheduleRepository
import app.calendar5.WidgetContentsRepository
import app.calendar5.WidgetSyncRepository
import app.config.ConfigSourceImpl
import app.datewidget.DateWidgetLoader
import app.datewidget.DateWidgetState
import app.feed.SignedInGraph
import app.nintendo.model.CharacterType
import app.session.SessionRepository
import app.widget.calendar.ContentSource
import app.widget.calendar.WidgetState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType
import java.time.LocalDate
import app.calendar.WidgetState as ContentWidgetState
import app.feed.StandInBackend
import org.junit.Rule

/**
 * What each widget draws (its GlanceAppWidget's provideGlance, and again on its refresh action) is
 * its loader's state, built as the graph builds it on the real repositories against the backend
 * stand-in: nothing before sign-in, then the selected skin's asset with today's schedules (calendar
 * widget), the skin's recommended contents (content widget) or today's date (date widget).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// The widget images are decoded as the device does.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetContentTest {
    @get:Rule
    val backend = StandInBackend()
    private val scope = backend.scope
    private lateinit var graph: SignedInGraph
    private lateinit var session: SessionRepository
    private lateinit var skins: WidgetSyncRepository
    private lateinit var widgetRepository: WidgetContentsRepository

    @Before
    fun setUp() {
        // Every repository below takes its context, preferences, clock and APIs from this one
        // graph. That is how a loader sees what signIn wrote through the session and skin
        // repositories.
        graph = SignedInGraph("device-widget", scope)
        session = SessionRepository(graph.preferences, ConfigSourceImpl(graph.context))
        // The widget source itself is not on these paths.
        skins = WidgetSyncRepository(graph.preferences, object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        })
        widgetRepository = WidgetContentsRepository(
            graph.context, graph.api(WidgetsApi::class.java), graph.api(ContentsApi::class.java), graph.clock, graph.locale,
            graph.preferences, Dispatchers.IO,
        )
    }

    /** Signed in, with the skin chosen at onboarding. */
    private fun signIn() = runBlocking {
        // These three writes are the state the loaders read when they move past NotLoggedIn. The
        // skin with id 1 is the one whose asset and contents the tests assert.
        session.saveRefreshToken("refresh")
        skins.selectSkin(CharacterType.fromId(1))
        skins.setIpSkinSelectCompleted(true)
    }

    @Test
    fun calendarWidgetShowsTheSkinsAssetAndTodaysSchedules() = runBlocking {
        // Unconfined starts the repositories' coroutines in the calling thread, inside this
        // runBlocking, rather than on another dispatcher.
        val io = Dispatchers.Unconfined
        val context = graph.context
        // Built before sign-in and reused after it, so the second load sees the state signIn
        // wrote, not anything captured when the source was built.
        val source = ContentSource(
            context, session, widgetRepository,
            EventScheduleSources(
                EventScheduleRepository(graph.api(EventSchedulesApi::class.java), graph.locale, graph.clock, io, graph.preferences),
                SyncContext(context, CalendarRepository5(io, context, graph.clock), CalendarRepository(context, io, graph.preferences)),
                graph.clock,
            ),
            skins, graph.preferences, graph.clock, graph.crashlytics,
        )
        // Loaded before the schedule day is set and before any sign-in.
        assertEquals(WidgetState.NotLoggedIn, source.load())

        // The widget shows the device's today: the seed's first schedule day is put on it.
        backend.standIn.scheduleDay = LocalDate.now()
        signIn()
        // The cast makes the test fail if any state other than Success comes back.
        val state = source.load() as WidgetState.Success
        assertEquals(CharacterType.fromId(1), state.ip)
        assertEquals("#F0F0F0", state.value.widgetAsset.colorSchema.backgroundPlateColor)
        assertEquals(listOf("e-001"), state.value.scheduleData.events.map { it.id })
    }

    @Test
    fun contentWidgetShowsTheSkinsRecommendedContents() = runBlocking {
        val fetcher = ContentWidgetFetcher(session, widgetRepository, skins, graph.crashlytics)
        assertEquals(ContentWidgetState.NotLoggedIn, fetcher.fetch())

        signIn()
        val state = fetcher.fetch() as ContentWidgetState.Success
        // A list comparison, so the contents must come back in this order, c-001 before c-002.
        assertEquals(listOf("c-001", "c-002"), state.value.items.map { it.content.id })
    }

    @Test
    fun dateWidgetShowsTodayInTheSkinsColours() = runBlocking {
        val loader = DateWidgetLoader(session, widgetRepository, skins, graph.clock, graph.crashlytics)
        assertEquals(DateWidgetState.NotLoggedIn, loader.fetchDateWidget())

        signIn()
        val state = loader.fetchDateWidget() as DateWidgetState.Success
        // Today is taken in the graph clock's zone, the clock the loader was given, so the two
        // agree near midnight.
        assertEquals(LocalDate.now(graph.clock.zoneId), state.value.currentDate)
        assertEquals("#000000", state.value.widgetAsset.dayColor)
    }
}
