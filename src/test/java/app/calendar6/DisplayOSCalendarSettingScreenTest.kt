package app.calendar6

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.calendar10.CalendarRepository as DeviceCalendars
import app.calendar5.CalendarRepository
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.nintendo.model.CalendarDuration
import app.theme2.PageHost
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import crash.CrashReporter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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
    fun durationChosenInTheDialogIsSavedOnlyOnOk() {
        val preferences = AquavastPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("calendar6_screen") },
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("calendar6_screen_backup") },
        )
        val errors = ErrorStateManagerFactory(
            object : CrashReporter { override fun recordException(throwable: Throwable) {} },
            object : ErrorActions {
                override suspend fun onLogout() {}
                override fun onForceUpdate() {}
                override suspend fun onMaintenance() {}
                override fun onCloseApp(): Flow<Unit> = emptyFlow()
                override suspend fun finishActivity() {}
            },
        )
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
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.uiState.value.calendarDuration != CalendarDuration.MINUTES_90 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        rule.onNodeWithText("90分").assertExists()
        rule.onNodeWithText("60分").assertDoesNotExist()
    }
}
