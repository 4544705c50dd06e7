package app.calendar6

import app.feed.awaitMain
import app.feed.preferencesStore
import app.feed.errorStates
import app.feed.registeringActivity
import android.app.Application
import android.os.SystemClock
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.calendar10.CalendarRepository as DeviceCalendars
import app.calendar5.CalendarRepository
import app.nintendo.model.CalendarDuration
import app.theme2.PageHost
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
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
import org.robolectric.annotation.Config

/**
 * The OS-calendar settings screen opens the duration dialog from its row; only OK hands the choice
 * to the ViewModel, whose saved value the row then shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayOSCalendarSettingScreenTest {
    private val rule = createComposeRule()

    @get:Rule
    val rules: RuleChain = registeringActivity(rule)

    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    @Test
    fun durationChosenInTheDialogIsSavedOnlyOnOk() {
        val preferences = preferencesStore("calendar6_screen", scope)
        val errors = errorStates()
        val defaults = CalendarRepository(context, Dispatchers.IO, preferences)
        val viewModel = CalendarSettingsViewModel(DeviceCalendars(context, defaults), defaults, errors)
        // The default click throttle is one object for the whole process, whose clock each test
        // starts anew; this screen gets its own.
        rule.setContent {
            CompositionLocalProvider(LocalThrottledClick provides ThrottledClick()) {
                PageHost { DisplayOSCalendarSettingScreen(viewModel, onNavigationUp = {}) }
            }
        }

        // Cancel leaves the setting as it was. Taps closer together than the app's click throttle
        // (500 ms) are dropped.
        rule.onNodeWithText("予定時間").performClick()
        SystemClock.sleep(500)
        rule.onNodeWithText("90分").performClick()
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("60分").assertExists()
        assertEquals(CalendarDuration.MINUTES_60, viewModel.uiState.value.calendarDuration)

        SystemClock.sleep(500)
        rule.onNodeWithText("予定時間").performClick()
        SystemClock.sleep(500)
        rule.onNodeWithText("90分").performClick()
        rule.onNodeWithText("OK").performClick()
        // The save runs on viewModelScope, whose main looper the compose rule does not turn.
        awaitMain("the 90-minute duration saved") { viewModel.uiState.value.calendarDuration == CalendarDuration.MINUTES_90 }
        rule.onNodeWithText("90分").assertExists()
        rule.onNodeWithText("60分").assertDoesNotExist()
    }

    @Test
    fun theDefaultCalendarRowWithNoCalendarKeepsTheScreen() {
        val preferences = preferencesStore("calendar6_screen_default", scope)
        val defaults = CalendarRepository(context, Dispatchers.IO, preferences)
        val viewModel = CalendarSettingsViewModel(DeviceCalendars(context, defaults), defaults, errorStates())
        rule.setContent {
            CompositionLocalProvider(LocalThrottledClick provides ThrottledClick()) {
                PageHost { DisplayOSCalendarSettingScreen(viewModel, onNavigationUp = {}) }
            }
        }

        // Without calendar permission the device has no calendar to pick.
        rule.onNodeWithText("Personal calendar").performClick()
        rule.onNodeWithText("詳細設定").assertExists()
        rule.onNodeWithText("予定時間").assertExists()
    }
}
