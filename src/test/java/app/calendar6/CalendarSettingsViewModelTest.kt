package app.calendar6

import app.feed.preferencesStore
import app.feed.errorStates
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.calendar10.CalendarRepository as DeviceCalendars
import app.calendar5.CalendarRepository
import app.error2.ErrorState
import app.feed.idleUntil
import app.nintendo.model.CalendarDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.ScheduleNotificationSetting

/**
 * The OS-calendar settings screen's ViewModel stores the defaults of new events in the app's
 * preferences, where a ViewModel made later reads them back; with no device calendar, asking for
 * the calendar selection reports that none exists instead of opening it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CalendarSettingsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val preferences = preferencesStore("calendar6", scope)
    private val errors = errorStates()

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** The ViewModel as the graph builds it (binding 22). */
    private fun viewModel(): CalendarSettingsViewModel {
        val defaults = CalendarRepository(context, Dispatchers.IO, preferences)
        return CalendarSettingsViewModel(DeviceCalendars(context, defaults), defaults, errors)
    }

    @Test
    fun storedDefaultsAreReadBackAndNoCalendarIsReported() {
        val first = viewModel()
        first.onSelectCalendarDurationSetting(CalendarDuration.MINUTES_90)
        first.onSelectNotificationTimeSetting(ScheduleNotificationSetting.enabledWithMinutes(30))
        idleUntil { first.uiState.value.calendarDuration == CalendarDuration.MINUTES_90 && first.uiState.value.notificationTime == 30 }

        val second = viewModel()
        second.loadUserCalendars()
        idleUntil { second.uiState.value.calendarDuration == CalendarDuration.MINUTES_90 }
        assertEquals(CalendarDuration.MINUTES_90, second.uiState.value.calendarDuration)
        assertEquals(30, second.uiState.value.notificationTime)

        // Without calendar permission the device shows no calendar to pick from.
        assertTrue(second.uiState.value.groupedUserCalendars.isEmpty())
        second.onShowDisplayOSCalendarSettingDialog()
        idleUntil { second.errorStateHolder.state.value.errors.isNotEmpty() }
        assertTrue(second.errorStateHolder.state.value.errors.single() is ErrorState.CalendarNotExistError)
        assertFalse(second.uiState.value.shouldShowDisplayOSCalendarSettingDialog)
    }
}
