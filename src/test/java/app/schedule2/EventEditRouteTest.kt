/*
 * Drives the add/edit schedule form through Compose UI tests and reads the result back from the
 * calendar provider rows. showForm grants calendar permissions, builds the ViewModel and its
 * repositories over one preferences store, sets the content and waits for the initial load. It
 * returns a check on the onCompleted callback. Each test types, taps the confirm label and waits
 * on that check before reading rows. The provider is registered when the test instance is built,
 * so an event inserted at the start of a test is already there when the form loads.
 */
package app.schedule2

import app.feed.preferencesStore
import app.feed.registeringActivity
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Application
import android.content.ContentValues
import android.os.Looper
import android.provider.CalendarContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.calendar10.CalendarRepository as DeviceCalendars
import app.calendar5.CalendarRepository
import app.calendar5.CalendarRepository5
import app.calendar5.WidgetSyncRepository
import app.nintendo.model.CharacterType
import app.theme2.PageHost
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import environment.SystemTimeSource
import java.time.Instant
import java.time.LocalDate
import schedule.UserCalendarEventId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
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
 * The add/edit-schedule form over the personal-event ViewModel as the graph builds it (binding 7),
 * writing to the device calendar (its stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventEditRouteTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Backs the preferences store. SupervisorJob keeps one failed child from cancelling the rest,
     * and tearDown cancels the scope after each test.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * Registered for CalendarContract.AUTHORITY, so both the resolver insert below and the
     * repositories' writes land in this object. Calendar 7 is the one the form shows as "Personal"
     * and whose id the saved event carries.
     */
    private val deviceCalendar = Robolectric.setupContentProvider(DeviceCalendarStandIn::class.java, CalendarContract.AUTHORITY)
        .apply { addCalendar(id = 7, displayName = "Personal", account = "user@example.com") }

    /** The form for [action] over the ViewModel as the graph builds it; true once it reports a save. */
    private fun showForm(action: EventAction): () -> Boolean {
        shadowOf(context).grantPermissions(READ_CALENDAR, WRITE_CALENDAR)
        // The store name includes the action's class name, so Add and Edit runs use separate
        // stores.
        val preferences = preferencesStore("schedule2_${action::class.simpleName}", scope)
        // No widget is placed on the home screen.
        val widgets = object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        }
        val skins = WidgetSyncRepository(preferences, widgets)
        // The skin the user chose at onboarding.
        runBlocking { skins.selectSkin(CharacterType.MARIO) }
        val clock = SystemTimeSource().apply { initialize(System.currentTimeMillis()) }
        val defaults = CalendarRepository(context, Dispatchers.IO, preferences)
        val viewModel = ScheduleViewModel(
            DeviceCalendars(context, defaults), CalendarRepository5(Dispatchers.IO, context, clock), defaults, skins, clock,
        )
        // Set from onCompleted and read through the returned lambda, which the tests hand to
        // idleUntil.
        var completed = false
        rule.setContent {
            CompositionLocalProvider(LocalThrottledClick provides ThrottledClick()) {
                PageHost {
                    ScheduleEditScreens.EventEditRoute(action, viewModel, onNavigationUp = {}, onCompleted = { completed = true }, onNavigateOSCalendar = {})
                }
            }
        }
        // The form loads on viewModelScope, whose main looper the compose rule does not turn.
        idleUntil { viewModel.state.value.isInitialLoadingFinished }
        return { completed }
    }

    @Test
    fun titleAddedIsWrittenToTheDeviceCalendar() {
        val completed = showForm(EventAction.Add(LocalDate.of(2025, 5, 1)))
        rule.onNodeWithText("Personal").assertExists()
        // The reminder row names its setting (none yet).
        rule.onAllNodesWithText("None").onFirst().assertExists()

        // The first node that accepts text input is taken to be the title field.
        rule.onAllNodes(hasSetTextAction())[0].performTextInput("Dentist")
        // Tapping this label saves the new event, and onCompleted then sets completed.
        rule.onNodeWithText("追加").performClick()
        idleUntil(completed)

        // single() fails if the save wrote no event row or more than one.
        val event = deviceCalendar.rows("events").single()
        assertEquals("Dentist", event["title"])
        assertEquals("7", event["calendar_id"])
        // The skin icon is a separate extendedproperties row linked to the event by its _id. The
        // _id is compared as a string because that is how the property row holds it.
        val icon = deviceCalendar.rows("extendedproperties").single()
        assertEquals(event["_id"].toString(), icon["event_id"])
        assertEquals("icon_userevent_mario_01", icon["value"])
    }

    @Test
    fun editedTitleIsWrittenBackToTheEvent() {
        // An event the user has in the device calendar.
        val start = Instant.parse("2025-05-01T01:00:00Z")
        val end = start.plusSeconds(3600)
        // Inserted before showForm so the provider already holds the row that the Edit action
        // points at.
        val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
            put("calendar_id", "7"); put("title", "Dentist"); put("description", "")
            put("dtstart", start.toEpochMilli()); put("dtend", end.toEpochMilli()); put("allDay", 0)
        })!!
        // The provider's row id serves both as the edit key and as the UserCalendarEventId.
        val id = uri.lastPathSegment!!
        val completed = showForm(EventAction.Edit(id, UserCalendarEventId(id), start.toEpochMilli(), end.toEpochMilli()))

        // Finding the field by its current text also shows that the form loaded the existing
        // event.
        rule.onNodeWithText("Dentist").performTextReplacement("Dentist, room 4")
        rule.onNodeWithText("完了").performClick()
        idleUntil(completed)

        val event = deviceCalendar.rows("events").single()
        assertEquals("Dentist, room 4", event["title"])
        // A title-only edit leaves the start time as inserted.
        assertEquals(start.toEpochMilli(), event["dtstart"])
    }

    /**
     * Polls for up to 5,000 ms. Each round runs the main looper, lets the compose rule settle and
     * sleeps 20 ms. It returns without failing on timeout, so the assertions that follow report
     * the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            rule.waitForIdle()
            Thread.sleep(20)
        }
    }
}
