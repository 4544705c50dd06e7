package app.settings

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.api.CalendarsApi
import app.api.PersonalizeApi
import app.api.SettingApi
import app.calendar5.CalendarRepository2
import app.calendar5.NotificationSettingsRepository
import app.calendar5.SyncCoordinator
import app.codec.RetrofitClient
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.feed.SignedInGraph
import app.feed.StandInScreen
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.notification.settings.NotificationSettingViewModel
import app.notification.settings.NotificationSettingsScreen
import app.notify.NotificationPublisher
import app.settings.ui.SettingsRoute
import app.theme2.PageContent
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.feature.settings.home.HomeSettingViewModel
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * The settings tab's home settings page (SettingTopComposable's SettingsRoute) and notification
 * settings page (SettingsScreenContent's NotificationSettingsScreen) over the graph's view models,
 * their repositories against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsPagesTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val screen = StandInScreen(standIn)
    private val backend = screen.backend
    private val rule = screen.compose
    private val scope = backend.scope

    private fun show(content: @Composable () -> Unit) {
        // MainActivity provides the analytics tracker to its screens; here it records nothing.
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, _, _ -> Unit } as ContentTracker
        rule.setContent {
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker) {
                PageContent(CharacterType.fromId(1)) { content() }
            }
        }
    }

    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun aHomeSettingSwitchIsStored() {
        val graph = SignedInGraph("device-home-settings", scope)
        val animations = AnimationRepository(
            ContextFilesDirProvider(graph.context),
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java),
            graph.crashlytics, Dispatchers.IO,
        )
        val dailyAnimations = CalendarRepository2(graph.api(CalendarsApi::class.java), graph.locale, graph.clock, animations, graph.preferences, Dispatchers.Unconfined)
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale, WorkerAccessorImpl(graph.context), Dispatchers.IO,
        )
        val viewModel = HomeSettingViewModel(dailyAnimations, graph.contents, settings, graph.errors)
        show { SettingsRoute(viewModel, onOpenFavoriteIpSetting = {}, onNavigationUp = {}) }
        // The daily animation plays unless it was turned off.
        waitFor { viewModel.uiState.value.dorveRenPlayEnabled }

        // The first switch of the page is the daily animation's.
        rule.onAllNodes(isToggleable())[0].performClick()
        waitFor { runBlocking { !graph.preferences.getDorveRenPlayEnabledFlow().first() } }
    }

    @Test
    fun aNotificationSettingReachesTheBackend() {
        val graph = SignedInGraph("device-notify-settings", scope)
        // The application creates the channel that the device's permission is read from.
        graph.context.getSystemService(NotificationManager::class.java)!!
            .createNotificationChannel(NotificationChannel("all_notification", "all", NotificationManager.IMPORTANCE_DEFAULT))
        val repository = NotificationSettingsRepository(
            graph.api(SettingApi::class.java), graph.locale, NotificationPublisher(graph.context), graph.preferences, graph.clock, Dispatchers.Unconfined,
        )
        val viewModel = NotificationSettingViewModel(repository, graph.accounts, graph.errors)
        show { NotificationSettingsScreen(viewModel, onNavigationUp = {}) }
        waitFor { viewModel.uiStateFlow.value.notificationSummary != null }

        // Below the master switch: the pick-up news, which the seed has on.
        rule.onAllNodes(isToggleable())[1].performClick()
        waitFor { repository.getItemsFlow().value?.pickUpNewsNotificationEnabled == false }
        // Read back from the backend.
        assertEquals(false, runBlocking { repository.syncItems(false) }.pickUpNewsNotificationEnabled)
    }
}
