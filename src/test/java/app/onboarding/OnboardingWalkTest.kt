package app.onboarding

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import app.api.AuthApi
import app.api.SettingApi
import app.api.UsersApi
import app.auth.AuthInterceptor
import app.calendar5.AuthRepository
import app.calendar5.NpfAccountManager
import app.calendar5.PushTokenApi
import app.calendar5.UserSettingsStore
import app.codec.RetrofitClient
import app.config.ConfigSourceImpl
import app.crashlytics.CrashlyticsImpl
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.files.FileProducer
import app.nintendo.model.FavoriteIp
import app.npf2.AlarmViewModel
import app.session.SessionRepository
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
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendStandIn

/**
 * A new user's onboarding through the graph's ViewModels, built as app/di builds them, on the real
 * preference store, sign-in stand-in and backend stand-in: the intro's login stores the backend
 * session, then the favourite IPs chosen are saved to the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingWalkTest {
    private val standIn = BackendStandIn()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val noActions = object : ErrorActions {
        override suspend fun onLogout() {}
        override fun onForceUpdate() {}
        override suspend fun onMaintenance() {}
        override fun onCloseApp(): Flow<Unit> = emptyFlow()
        override suspend fun finishActivity() {}
    }

    @Before
    fun setUp() {
        standIn.start()
        System.setProperty(RetrofitClient.BASE_URL_PROPERTY, standIn.baseUrl)
        NpfStandIn.reset(returningUser = false, country = "US", failure = null)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitClient.BASE_URL_PROPERTY)
        standIn.shutdown()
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
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // intro: the login button
        val intro = AlarmViewModel(npf, auth, Dispatchers.IO, SystemTimeSource(), errors)
        intro.login(activity)
        awaitMain { intro.uiState.value.isLoginCompleted }
        assertTrue(runBlocking { session.isLoggedIn() })

        // favorite_ip_select: nothing chosen yet, one IP chosen and decided
        val users = UserSettingsStore(api.create(UsersApi::class.java), api.create(SettingApi::class.java), locale, preferences, Dispatchers.IO)
        val onboarding = OnboardingViewModel(users, PushTokenApi(preferences), errors)
        runBlocking { onboarding.fetchFavoriteIps() }
        assertEquals(emptySet<FavoriteIp>(), onboarding.uiState.value.selectedFavoriteIps)
        onboarding.onFavoriteIpSelectChanged(FavoriteIp.IP_RETAIL, true)
        onboarding.onFavoriteIpSelectDecided()
        awaitMain { onboarding.uiState.value.isCompleted }

        // Read back from the backend by a fresh store.
        val saved = runBlocking {
            UserSettingsStore(api.create(UsersApi::class.java), api.create(SettingApi::class.java), locale, preferences, Dispatchers.IO)
                .loadOfflineFlag(true)
        }
        assertEquals(listOf(FavoriteIp.IP_RETAIL), saved.favoriteIps)
        assertTrue(saved.isSelectedFavoriteIps)
    }
}
