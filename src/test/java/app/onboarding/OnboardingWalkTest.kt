package app.onboarding

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.os.SystemClock
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import analytics.ScreenName
import app.analytics.ContentTracker
import app.analytics.LocalAnalyticsEventTracker
import app.analytics.AnalyticsEventType
import app.analytics.EventSink
import analytics.AnalyticsPayload
import app.api.AuthApi
import app.api.CalendarsApi
import app.api.SettingApi
import app.api.UsersApi
import app.auth.AuthInterceptor
import app.calendar10.SkinSyncUseCase
import app.calendar10.ZoneUpdater
import app.calendar5.AuthRepository
import app.calendar5.CalendarRepository2
import app.calendar5.NpfAccountManager
import app.calendar5.PushTokenApi
import app.calendar5.ReminderRepository
import app.calendar5.UserSessionHelper
import app.calendar5.UserSettingsStore
import app.calendar5.WidgetSyncRepository
import app.dorveren.AnimationRepository
import app.dorveren.ContextFilesDirProvider
import app.network.api.ContentRequestApi
import app.worker.WorkerAccessorImpl
import androidx.work.Configuration
import androidx.work.WorkManager
import app.codec.RetrofitClient
import widget.WidgetSize
import widget.WidgetSource
import widget.WidgetType
import app.config.ConfigSourceImpl
import app.crashlytics.CrashlyticsImpl
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.feed.StandInBackend
import app.files.FileProducer
import app.nintendo.model.CharacterType
import app.nintendo.model.FavoriteIp
import app.npf2.AlarmViewModel
import app.session.SessionRepository
import app.theme2.PageContent
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import com.jaldavan.npf.sdk.NpfStandIn
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A new user's onboarding through the graph's ViewModels, built as app/di builds them, on the real
 * preference store, sign-in stand-in and backend stand-in: the intro's login stores the backend
 * session, the IP skin decided on its screen is stored, then the favourite IPs chosen on their
 * screen are saved to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingWalkTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val rule = createAndroidComposeRule<ComponentActivity>()

    // The rule's activity is not in the app's manifest; it is registered before the rule starts it.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(rule)

    private val noActions = object : ErrorActions {
        override suspend fun onLogout() {}
        override fun onForceUpdate() {}
        override suspend fun onMaintenance() {}
        override fun onCloseApp(): Flow<Unit> = emptyFlow()
        override suspend fun finishActivity() {}
    }

    @Before
    fun setUp() {
        // The JVM's WorkManager may be there already: an earlier test's application started it.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        NpfStandIn.reset(returningUser = false, country = "US", failure = null)
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** Runs the main looper (viewModelScope) until [done] holds. */
    private fun awaitMain(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Lets the screen's work (the backend on IO, the ViewModel on the main thread) run until [done]. */
    private fun awaitUi(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            Thread.sleep(20)
            rule.waitForIdle()
        }
    }

    @Test
    fun newUserLogsInThenSavesTheFavouriteIps() {
        val preferences = AquavastPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = scope, produceFile = FileProducer(3, app)),
            PreferenceDataStoreFactory.create(scope = scope) { app.preferencesDataStoreFile("preferences_backup_datastore") },
        )
        val locale = AndroidLocaleResolver(app)
        val session = SessionRepository(preferences, ConfigSourceImpl(app))
        val auth = AuthRepository(RetrofitClient(standIn.baseUrl, OkHttpClient.Builder(), 12).create(AuthApi::class.java),
            Dispatchers.IO, session, locale)
        val api = RetrofitClient(standIn.baseUrl, OkHttpClient.Builder().addInterceptor(AuthInterceptor(session, auth)), 12)
        val crashlytics = CrashlyticsImpl(scope, Dispatchers.IO)
        val errors = ErrorStateManagerFactory(crashlytics, noActions)
        val npf = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { app }, scope)
        runBlocking { npf.initSdk(app) }

        // intro: the login button
        val intro = AlarmViewModel(npf, auth, Dispatchers.IO, SystemTimeSource(), errors)
        intro.login(rule.activity)
        awaitMain { intro.uiState.value.isLoginCompleted }
        assertTrue(runBlocking { session.isLoggedIn() })

        // MainActivity provides the analytics tracker to its screens; here only the screen views are kept.
        val screensViewed = mutableListOf<Any?>()
        val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ContentTracker::class.java)) { _, method, args ->
            if (method.name == "sendBatch") screensViewed += args[0]
            Unit
        } as ContentTracker
        val users = UserSettingsStore(api.create(UsersApi::class.java), api.create(SettingApi::class.java), locale, preferences, Dispatchers.IO)
        val time = SystemTimeSource()
        // The launcher has no widget of the app placed; analytics events are only kept.
        val noWidgets = object : WidgetSource {
            override fun installedWidgets(): List<WidgetSize> = emptyList()
            override suspend fun updateWidgets() {}
            override suspend fun requestPin(type: WidgetType) = false
        }
        val events = mutableListOf<AnalyticsPayload?>()
        val analytics = object : EventSink {
            override fun emit(eventId: AnalyticsEventType, payload: AnalyticsPayload?) { events += payload }
        }
        val skins = WidgetSyncRepository(preferences, noWidgets)
        val animations = AnimationRepository(ContextFilesDirProvider(app),
            RetrofitClient(standIn.baseUrl, OkHttpClient.Builder(), 12).create(ContentRequestApi::class.java), crashlytics, Dispatchers.IO)
        val skinSync = SkinSyncUseCase(skins, CalendarRepository2(api.create(CalendarsApi::class.java), locale, time, animations, preferences, Dispatchers.IO),
            ReminderRepository(preferences), ZoneUpdater(skins, time), WorkerAccessorImpl(app), analytics)

        // ip_select: the skin shown first (Mario) decided
        val ipSelect = IpSelectViewModel(CharacterType.NONE, skinSync, UserSessionHelper(users, time, crashlytics), skins, errors)
        var step by mutableStateOf("ip_select")
        var skinCompleted: CharacterType? = null
        val onboarding = OnboardingViewModel(users, PushTokenApi(preferences), errors)
        var completed = false
        rule.setContent {
            // A click throttle of this composition's own: the app's default one is shared by the JVM's compositions.
            CompositionLocalProvider(LocalAnalyticsEventTracker provides tracker, LocalThrottledClick provides ThrottledClick()) {
                PageContent(CharacterType.NONE) {
                    if (step == "ip_select") {
                        IpSelectScreen(selectedIp = CharacterType.NONE, viewModel = ipSelect, onIpSelectCompleted = { skinCompleted = it; step = "favorite_ip_select" })
                    } else {
                        FavoriteIpSelectScreen(viewModel = onboarding, isExpanded = false, onFavoriteIpSelectCompleted = { completed = true })
                    }
                }
            }
        }
        awaitUi { ipSelect.uiState.value.shouldShowAboutIpSkinDialog }
        ipSelect.dismissAboutIpSkinDialog()
        rule.onNodeWithText("Full screen").performClick()
        awaitUi { skinCompleted != null }
        assertEquals(CharacterType.MARIO, skinCompleted)
        assertEquals(CharacterType.MARIO, runBlocking { skins.observeSettings().first() })
        assertEquals(false, runBlocking { skins.loadAll() })
        assertEquals(1, events.size)

        // favorite_ip_select: nothing chosen yet; one IP tapped, then the decide button
        awaitUi { !onboarding.uiState.value.isFetching && onboarding.uiState.value.shouldShowAboutFavoriteIpDialog }
        assertEquals(emptySet<FavoriteIp>(), onboarding.uiState.value.selectedFavoriteIps)
        onboarding.dismissAboutFavoriteIpDialog()
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Retail"))
        rule.onNodeWithText("Retail").performClick()
        // The app's buttons drop a tap within 500 ms of the last one.
        SystemClock.sleep(500)
        rule.onNodeWithText("Next").performClick()
        awaitUi { completed }
        assertEquals(listOf(ScreenName.SKIN_IP_SETTING, ScreenName.FAVORITE_IPS_SETTING), screensViewed)

        // Read back from the backend by a fresh store.
        val saved = runBlocking {
            UserSettingsStore(api.create(UsersApi::class.java), api.create(SettingApi::class.java), locale, preferences, Dispatchers.IO)
                .loadOfflineFlag(true)
        }
        assertEquals(listOf(FavoriteIp.IP_RETAIL), saved.favoriteIps)
        assertTrue(saved.isSelectedFavoriteIps)
    }
}
