package app.calendar4

import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.calendar9.SettingScreenNavigator
import app.theme2.PageHost
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import java.lang.reflect.Proxy
import org.junit.Rule
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar5.CalendarRepository
import app.calendar5.SyncCoordinator
import app.feed.SignedInGraph
import app.feed.StandInScreen
import app.feed.idleUntil
import app.nintendo.model.CalendarConfig
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.feature.settings.ui.calendar.InGameEventCalendarSettingViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The calendar settings' ViewModels as the graph builds them (bindings 15 and 8) against the
 * backend stand-in: what the in-game settings send is read back by the next load (GET
 * setting/calendar); the first day of the week picked on the settings screen is stored and read back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarSettingsTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val screen = StandInScreen(standIn)
    private val rule = screen.compose
    private val scope = screen.backend.scope
    /**
     * Lazy, so the graph is created inside the test after the StandInScreen rule has started the
     * backend.
     */
    private val graph by lazy { SignedInGraph("device-calset", scope) }
    /**
     * The settings coordinator is built from the graph's APIs, its locale and a worker accessor
     * over the graph's context.
     */
    private val settings by lazy {
        SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale,
            WorkerAccessorImpl(graph.context), Dispatchers.IO,
        )
    }

    /**
     * This waits for loading to end or an error to appear, so a failing load ends the wait early
     * and fails on the error assertion.
     */
    private fun loadedInGame() = InGameEventCalendarSettingViewModel(settings, graph.errors).also { viewModel ->
        viewModel.load()
        idleUntil { !viewModel.state.value.isLoading || viewModel.errorState.state.value.errors.isNotEmpty() }
        assertEquals(emptyList<Any>(), viewModel.errorState.state.value.errors)
    }

    @Test
    fun inGameSettingsSentAreReadBack() {
        // The in-game settings screen loads its ViewModel and lists the stand-in's game titles.
        val first = InGameEventCalendarSettingViewModel(settings, graph.errors)
        rule.setContent { PageHost { CalendarSettingsScreen(first, onNavigationUp = {}) } }
        idleUntil { !first.state.value.isLoading }
        rule.onNodeWithText("Island Life").assertExists()
        val title = first.state.value.inGameCalendarSetting!!.recentPlayGameTitles.single()
        first.setInGameEnabled(false)
        first.updateGameTitle(title.copy(enabled = false))
        // This waits until the title change has been applied to the first ViewModel's state, so
        // the reload below reads settings already sent.
        idleUntil { first.state.value.inGameCalendarSetting!!.recentPlayGameTitles.single().enabled == false }

        // A new ViewModel has no state in memory, so its values come from the backend.
        val read = loadedInGame().state.value.inGameCalendarSetting!!
        assertFalse(read.enabled)
        assertEquals(title.id, read.recentPlayGameTitles.single().id)
        assertFalse(read.recentPlayGameTitles.single().enabled)
    }

    @Test
    fun firstDayOfWeekPickedOnTheScreenIsStoredAndReadBack() {
        val deviceCalendars = CalendarRepository(graph.context, Dispatchers.IO, graph.preferences)
        // No widgets are placed and pinning always fails, so the settings change touches no
        // widgets.
        val widgets = object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        }
        // Each call builds a new ViewModel over the same repositories and preferences, which lets
        // the second instance read what the first stored.
        fun viewModel() = CalendarSettingViewModel(
            app.calendar10.CalendarRepository(graph.context, deviceCalendars), deviceCalendars, settings, graph.preferences,
            widgets, graph.errors,
        )
        // A dynamic proxy that returns Unit for every ContentTracker call, so analytics calls do
        // nothing.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, _, _ -> Unit } as ContentTracker
        val first = viewModel()
        val navigator = SettingScreenNavigator(NavHostController(graph.context), 0)
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
                PageHost { CalendarSettingsScreen(first, {}, {}, {}, navigator) }
            }
        }
        idleUntil { !first.uiState.value.isLoading }
        // The row label is in Japanese while the dialog's options are in English.
        rule.onNodeWithText("週の始まり").performClick()
        // Lets half a second pass before the next click.
        SystemClock.sleep(500)
        rule.onNodeWithText("Monday").performClick()
        rule.onNodeWithText("OK").performClick()
        idleUntil { first.uiState.value.firstDayOfWeek == CalendarConfig.MONDAY }

        val second = viewModel()
        second.init()
        idleUntil { !second.uiState.value.isLoading || second.errorStateHolder.state.value.errors.isNotEmpty() }
        // The new ViewModel reads Monday back after init.
        assertEquals(CalendarConfig.MONDAY, second.uiState.value.firstDayOfWeek)
        // The calendar setting from the backend loads with the first day of the week, and
        // newReleaseEnabled stays true.
        assertEquals(true, second.uiState.value.calendarSetting?.newReleaseEnabled)
    }
}
