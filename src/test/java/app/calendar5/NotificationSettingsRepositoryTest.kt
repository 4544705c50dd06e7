package app.calendar5

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.api.SettingApi
import app.feed.StandInBackend
import app.feed.preferencesStore
import app.notification.UserNotificationSetting.DailyNotification.TimeSlot
import app.notification.UserNotificationSetting.DailyNotification.Timing
import app.notify.NotificationPublisher
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The notification settings repository (the graph's CacheRepository, case 35) keeps the user's
 * setting from the backend, and a change goes to the backend and is read back from there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationSettingsRepositoryTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = backend.scope

    private fun repository(): NotificationSettingsRepository {
        val api = signedInApi("device-notify", SettingApi::class.java)
        val preferences = preferencesStore("notify", scope)
        return NotificationSettingsRepository(
            api, AndroidLocaleResolver(context), NotificationPublisher(context), preferences, SystemTimeSource(), Dispatchers.Unconfined,
        )
    }

    @Test
    fun dailyTimingGoesToTheBackendAsTheSlotOfItsHour() = runBlocking {
        val repository = repository()
        val loaded = repository.syncItems(false)
        // The seed's slot 1 reads as 01:00.
        assertEquals(Timing(1, 0), loaded.dailyNotification.timing)

        repository.updateItem(TimeSlot.of(Timing(hourOfDay = 7, minute = 30)))

        // The change is read back from the backend; the other choices stay as they were.
        val updated = repository.getItemsFlow().value!!
        assertEquals(7L, updated.dailyNotification.timeSlot.id)
        assertEquals(loaded.copy(dailyNotification = loaded.dailyNotification.copy(timeSlot = TimeSlot(7))), updated)
        // Forced, the held setting is served without asking the backend.
        standIn.maintenance = "Back soon" to 1_797_400_800L
        assertTrue(repository.syncItems(true) === updated)
    }
}
