package app.actions

import app.calendar5.signedInClient
import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.analytics.ContentTracker
import app.api.AuthApi
import app.api.ContentsApi
import app.api.CouponsApi
import app.api.RightsApi
import app.calendar10.AgeGate
import app.calendar5.AuthRepository
import app.calendar5.AuthRepository3
import app.calendar5.CacheRepository
import app.calendar5.ContentRepository2
import app.calendar5.CouponRepository
import app.calendar5.NpfAccountManager
import app.calendar5.PushTokenApi
import app.codec.RetrofitClient
import app.config.ConfigSourceImpl
import app.crashlytics.Crashlytics
import app.errors.ErrorActions
import app.errors.ErrorStateManagerFactory
import app.favorite.FavoriteContentManager
import app.net.model.PostAuthLoginRequest
import app.net.model.PostAuthLoginResponse
import app.net.response.unwrap
import app.session.SessionRepository
import app.support.ComposeUtils
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import app.webview.DefaultJsBridgeRequestDispatcher
import app.webview.JsBridgeEndpoint
import app.webview2.permissionHandlerCoroutine
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.jaldavan.aquavast.data.datastore.AquavastPreferencesDataStore
import crash.CrashReporter
import environment.AndroidLocaleResolver
import environment.Environment
import environment.SystemTimeSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.yamaha.android.ookdecoder.OOKDecoder
import stubs.backend.BackendStandIn
import app.contentid.ContentIdResolver
import app.feed.StandInBackend
import org.junit.Rule
import widget.WidgetSource

/**
 * The in-app web view's JS bridge (graph binding 20): a page posts a coupon code through the
 * bridge endpoint, the view model redeems it at the backend and answers the page with the right it
 * got; a code already redeemed is answered with the backend's reason. A page that starts the sound
 * capture is told when the microphone is not allowed, and otherwise hears what the decoder hears. A
 * page's favourite reaches the backend once the app has introduced favourites. A page's runtime
 * permission is answered from the screen's permission states, or its rationale is shown first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @After
    fun tearDown() {
        scope.cancel()
    }

    /** Stands for a dependency that the bridge request under test does not reach. */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private fun viewModel(dispatcher: DefaultJsBridgeRequestDispatcher, favouritesIntroduced: Boolean = false): WebViewViewModel {
        val client = signedInClient("device-web")
        val retrofit = RetrofitClient("http://localhost:8080/", client, 12)
        val locale = AndroidLocaleResolver(context)
        val preferences = AquavastPreferencesDataStore(
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("web_settings") },
            PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("web_backup") },
        )
        val crashlytics = object : Crashlytics {
            override fun recordException(throwable: Throwable) {}
            override fun log(message: String) {}
        }
        if (favouritesIntroduced) runBlocking { PushTokenApi(preferences).markFavoriteOnboardingShown() }
        val accounts = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { context }, scope)
        val contents = ContentRepository2(
            context, retrofit.create(ContentsApi::class.java), locale, SystemTimeSource(), ComposeUtils(), preferences, accounts,
            Dispatchers.Unconfined,
        )
        val session = SessionRepository(preferences, ConfigSourceImpl(context))
        val authApi = retrofit.create(AuthApi::class.java)
        val tracker = notOnThisPath<ContentTracker>()
        val holder = SoundStateHolder()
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
        return WebViewViewModel(
            CouponRepository(retrofit.create(CouponsApi::class.java), retrofit.create(RightsApi::class.java), Dispatchers.IO, locale),
            AuthRepository3(Dispatchers.IO, authApi, locale), accounts, session,
            AuthRepository(authApi, Dispatchers.IO, session, locale), notOnThisPath<CacheRepository>(), contents,
            AgeGate(accounts, SystemTimeSource(), tracker), FavoriteContentManager(contents, PushTokenApi(preferences)),
            dispatcher, SoundRecorderController(scope, Dispatchers.Unconfined, holder), holder, notOnThisPath<WidgetSource>(),
            locale, context, Environment(), tracker, errors,
        )
    }

    @Test
    fun pageRedeemsACouponThroughTheBridge() {
        val dispatcher = DefaultJsBridgeRequestDispatcher(scope, Dispatchers.IO, ContentIdResolver())
        val viewModel = viewModel(dispatcher)
        viewModel.baseUrl = "${standIn.baseUrl}events/s-001"
        val answers = mutableListOf<String>()
        val collecting = scope.launch { viewModel.jsRequests.collect { answers += it.label() } }
        val page = JsBridgeEndpoint(viewModel.baseUrl, dispatcher)
        idle(300) { false }

        page.postMessage("""{"type":"RequestRedeemCouponCode","requestId":"r1","couponCode":"WALLPAPER-2026"}""")
        idle { answers.size == 1 }
        page.postMessage("""{"type":"RequestRedeemCouponCode","requestId":"r2","couponCode":"WALLPAPER-2026"}""")
        idle { answers.size == 2 }
        collecting.cancel()

        assertTrue(answers[0], answers[0].startsWith("window.aquavast._private.onReceiveCallback({\"requestId\":\"r1\",\"success\":{\"userRight\":"))
        assertTrue(answers[0], answers[0].contains("Members' wallpaper"))
        assertEquals(
            """window.aquavast._private.onReceiveCallback({"requestId":"r2","error":{"errorCode":"COUPON_ALREADY_REDEEMED"}});""",
            answers[1],
        )
    }

    @Test
    fun pageHearsSoundOnceTheMicrophoneIsAllowed() {
        val dispatcher = DefaultJsBridgeRequestDispatcher(scope, Dispatchers.IO, ContentIdResolver())
        val viewModel = viewModel(dispatcher)
        viewModel.baseUrl = "${standIn.baseUrl}events/s-001"
        val answers = mutableListOf<String>()
        val collecting = scope.launch { viewModel.jsRequests.collect { answers += it.label() } }
        val page = JsBridgeEndpoint(viewModel.baseUrl, dispatcher)
        idle(300) { false }

        page.postMessage("""{"type":"StartSoundUDCapture","requestId":"s1"}""")
        idle { answers.size == 1 }
        shadowOf(context).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        page.postMessage("""{"type":"StartSoundUDCapture","requestId":"s2"}""")
        idle { answers.size == 2 }
        assertTrue(OOKDecoder.hear(1, 0, 0, "res-42"))
        idle { answers.size == 3 }
        collecting.cancel()

        assertEquals(
            listOf(
                """window.aquavast._private.onReceiveCallback({"requestId":"s1","error":{"errorCode":"PERMISSION_DENIED"}});""",
                """window.aquavast._private.onReceiveCallback({"requestId":"s2","success":{}});""",
                "window.aquavast._private.onReceiveSoundUD('res-42');",
            ),
            answers,
        )
    }

    @Test
    fun pageFavouritesAContentOnceFavouritesWereIntroduced() {
        val dispatcher = DefaultJsBridgeRequestDispatcher(scope, Dispatchers.IO, ContentIdResolver())
        val viewModel = viewModel(dispatcher, favouritesIntroduced = true)
        viewModel.baseUrl = "${standIn.baseUrl}events/s-001"
        val answers = mutableListOf<String>()
        val collecting = scope.launch { viewModel.jsRequests.collect { answers += it.label() } }
        idle(300) { false }

        JsBridgeEndpoint(viewModel.baseUrl, dispatcher)
            .postMessage("""{"type":"SetFavoriteStatus","requestId":"f1","contentId":"c-001","isFavorite":true}""")
        idle { answers.size == 1 }
        collecting.cancel()

        assertEquals("""window.aquavast._private.onReceiveCallback({"requestId":"f1","success":{"isFavorite":true}});""", answers.single())
        assertEquals(true, runBlocking { viewModel.favoriteContentManager.loadContent("c-001") })
    }

    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    @Test
    fun pageAsksForRuntimePermissionsThroughTheScreen() {
        val dispatcher = DefaultJsBridgeRequestDispatcher(scope, Dispatchers.IO, ContentIdResolver())
        val viewModel = viewModel(dispatcher)
        viewModel.baseUrl = "${standIn.baseUrl}events/s-001"
        val answers = mutableListOf<String>()
        val collecting = scope.launch { viewModel.jsRequests.collect { answers += it.label() } }
        val page = JsBridgeEndpoint(viewModel.baseUrl, dispatcher)
        idle(300) { false }
        // The screen's permission states: the camera is allowed, the microphone was refused once.
        fun state(name: String, status: PermissionStatus) = object : PermissionState {
            override val permission = name
            override val status = status
            override fun launchPermissionRequest() = error("not asked again")
        }
        val camera = state("android.permission.CAMERA", PermissionStatus.Granted)
        val microphone = state("android.permission.RECORD_AUDIO", PermissionStatus.Denied(shouldShowRationale = true))

        for ((id, permission) in listOf("p1" to "CAMERA", "p2" to "MIC", "p3" to "BLUETOOTH")) {
            page.postMessage("""{"type":"RequestRuntimePermission","requestId":"$id","permission":"$permission"}""")
            idle { viewModel.permissionRequest.value?.requestId == id }
            runBlocking { viewModel.permissionHandlerCoroutine(viewModel.permissionRequest.value, camera, microphone) }
        }
        idle { answers.size == 2 }
        collecting.cancel()

        assertEquals(
            listOf(
                """window.aquavast._private.onReceiveCallback({"requestId":"p1","success":{"isPermitted":true}});""",
                """window.aquavast._private.onReceiveCallback({"requestId":"p3","error":{"errorCode":"ILLEGAL_ARGUMENT"}});""",
            ),
            answers,
        )
        assertEquals(WebViewViewModel.PermissionRationale("MICROPHONE", "p2"), viewModel.permissionRationale.value)
    }

    private fun idle(millis: Long = 5_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
