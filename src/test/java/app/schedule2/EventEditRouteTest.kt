package app.schedule2

import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.provider.CalendarContract
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.calendar10.CalendarRepository as DeviceCalendars
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository5
import app.calendar5.WidgetSyncRepository
import app.nintendo.model.CharacterType
import app.theme2.PageHost
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import environment.SystemTimeSource
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.calendar.DeviceCalendarStandIn
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType

/**
 * The add-schedule form over the personal-event ViewModel as the graph builds it (binding 7): a
 * title typed and added is written to the device calendar, with the skin's default icon.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventEditRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun titleAddedIsWrittenToTheDeviceCalendar() {
        shadowOf(context).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        val deviceCalendar = Robolectric.setupContentProvider(DeviceCalendarStandIn::class.java, CalendarContract.AUTHORITY)
        deviceCalendar.addCalendar(id = 7, displayName = "Personal", account = "user@example.com")
        val preferences = AquavastPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("schedule2_form") },
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("schedule2_form_backup") },
        )
        // No widget is placed on the home screen.
        val widgets = object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        }
        val skins = WidgetSyncRepository(preferences, widgets)
        // The skin the user chose at onboarding.
        runBlocking { skins.saveEntry(CharacterType.MARIO) }
        val clock = SystemTimeSource().apply { initialize(System.currentTimeMillis()) }
        val defaults = CalendarRepository(context, Dispatchers.IO, preferences)
        val viewModel = ScheduleViewModel(
            DeviceCalendars(context, defaults), CalendarRepository5(Dispatchers.IO, context, clock), defaults, skins, clock,
        )
        var completed = false
        rule.setContent {
            CompositionLocalProvider(LocalThrottledClick provides ThrottledClick()) {
                PageHost {
                    ScheduleEditScreens.EventEditRoute(
                        action = EventAction.Add(LocalDate.of(2025, 5, 1)),
                        viewModel = viewModel,
                        onNavigationUp = {},
                        onCompleted = { completed = true },
                        onNavigateOSCalendar = {},
                    )
                }
            }
        }
        // The form loads on viewModelScope, whose main looper the compose rule does not turn.
        idleUntil { viewModel.state.value.isInitialLoadingFinished }
        rule.onNodeWithText("Personal").assertExists()

        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Dentist")
        rule.onNodeWithText("追加").performClick()
        idleUntil { completed }

        val event = deviceCalendar.rows("events").single()
        assertEquals("Dentist", event["title"])
        assertEquals("7", event["calendar_id"])
        val icon = deviceCalendar.rows("extendedproperties").single()
        assertEquals(event["_id"].toString(), icon["event_id"])
        assertEquals("icon_userevent_mario_01", icon["value"])
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
