package app.settings

import android.Manifest
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.semantics.SemanticsActions
import android.os.Bundle
import android.os.Looper
import androidx.test.platform.app.InstrumentationRegistry
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.api.CalendarsApi
import app.api.ContentsApi
import app.api.PersonalizeApi
import app.net.model.PostUserContentImpressions
import app.api.SettingApi
import app.calendar5.CalendarRepository2
import app.calendar5.NotificationSettingsRepository
import app.calendar5.SyncCoordinator
import app.codec.RetrofitClient
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.feed.SignedInGraph
import app.feed.StandInScreen
import app.net.model.GetBrowsingHistory
import app.net.response.unwrap
import app.network.api.ContentRequestApi
import app.nintendo.model.CharacterType
import app.notification.settings.NotificationSettingViewModel
import app.notification.settings.NotificationSettingsScreen
import app.notify.NotificationPublisher
import app.settings.ui.SettingsRoute
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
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
            // A click throttle of this composition's own: the default one is shared by the JVM's compositions.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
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

    /** The home settings page's view model as the graph builds it (its settings over SettingApi and PersonalizeApi). */
    private fun homeSettings(graph: SignedInGraph): HomeSettingViewModel {
        val animations = AnimationRepository(
            ContextFilesDirProvider(graph.context),
            RetrofitClient("http://localhost:8080/", OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java),
            graph.crashlytics, Dispatchers.IO,
        )
        val dailyAnimations = CalendarRepository2(graph.api(CalendarsApi::class.java), graph.locale, graph.clock, animations, graph.preferences, Dispatchers.Unconfined)
        val settings = SyncCoordinator(
            graph.api(SettingApi::class.java), graph.api(PersonalizeApi::class.java), graph.locale, WorkerAccessorImpl(graph.context), Dispatchers.IO,
        )
        return HomeSettingViewModel(dailyAnimations, graph.contents, settings, graph.errors)
    }

    @Test
    fun aHomeSettingSwitchIsStored() {
        val graph = SignedInGraph("device-home-settings", scope)
        val viewModel = homeSettings(graph)
        show { SettingsRoute(viewModel, onOpenFavoriteIpSetting = {}, onNavigationUp = {}) }
        // The daily animation plays unless it was turned off.
        waitFor { viewModel.uiState.value.dorveRenPlayEnabled }

        // The first switch of the page is the daily animation's.
        rule.onAllNodes(isToggleable())[0].performClick()
        waitFor { runBlocking { !graph.preferences.getDorveRenPlayEnabledFlow().first() } }
    }

    @Test
    fun aResetOfTheActivityHistoryEmptiesTheHistoryAtTheBackend() {
        val graph = SignedInGraph("device-history-reset", scope)
        val contents = graph.api(ContentsApi::class.java)
        val history = {
            runBlocking { unwrap(contents.getBrowsingHistory("en-US", "UTC", null, null, null, null, null, null, null, null)) as GetBrowsingHistory }.contents
        }
        // A content's browse (the impression its page sends) puts it in the history.
        runBlocking { contents.postUserContentImpressions("en-US", "c-001", null, null, null, null, null, null, PostUserContentImpressions(eventTimeStamp = 0)) }
        assertEquals(1, history().size)

        show { SettingsRoute(homeSettings(graph), onOpenFavoriteIpSetting = {}, onNavigationUp = {}) }
        rule.onAllNodes(hasText("Reset activity history")).onFirst().performScrollTo().performClick()
        // Past the buttons' click throttle (500 ms), then the dialog's button through its semantics.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rule.onAllNodes(hasText("Reset")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        waitFor { history().isEmpty() }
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

        // The daily notification's time (the seed's slot 1) opens the picker; the page's state then saves with it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        rule.onAllNodes(hasText("01:00")).onFirst().performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(rule.activity, Bundle()) }
    }

    @Test
    fun turningNotificationsOnWhileTheDeviceDisallowsThemAsksForThePermission() {
        val graph = SignedInGraph("device-notify-permission", scope)
        val notifications = graph.context.getSystemService(NotificationManager::class.java)!!
        notifications.createNotificationChannel(NotificationChannel("all_notification", "all", NotificationManager.IMPORTANCE_DEFAULT))
        shadowOf(notifications).setNotificationsEnabled(false)
        val repository = NotificationSettingsRepository(
            graph.api(SettingApi::class.java), graph.locale, NotificationPublisher(graph.context), graph.preferences, graph.clock, Dispatchers.Unconfined,
        )
        val viewModel = NotificationSettingViewModel(repository, graph.accounts, graph.errors)
        show { NotificationSettingsScreen(viewModel, onNavigationUp = {}) }
        waitFor { viewModel.uiStateFlow.value.notificationSummary != null }

        // The master switch: the system's permission dialog is asked for, not the app's settings page.
        rule.onAllNodes(isToggleable())[0].performClick()
        waitFor { shadowOf(rule.activity).lastRequestedPermission != null }
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(rule.activity).lastRequestedPermission.requestedPermissions.toList())
    }
}
