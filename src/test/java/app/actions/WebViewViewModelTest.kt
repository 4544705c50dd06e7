package app.actions

import app.feed.errorStates
import app.calendar5.signedInClient
import android.app.Application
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
import app.calendar5.MediaStoreImageSaver
import app.calendar5.NpfAccountManager
import app.calendar5.PushTokenApi
import app.codec.RetrofitClient
import app.config.ConfigSourceImpl
import app.favorite.FavoriteContentManager
import app.session.SessionRepository
import app.support.ComposeUtils
import app.tables.SoundRecorderController
import app.tables.SoundStateHolder
import app.webview.DefaultJsBridgeRequestDispatcher
import app.webview.JsBridgeEndpoint
import app.webview2.permissionHandlerCoroutine
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import environment.AndroidLocaleResolver
import environment.Environment
import environment.SystemTimeSource
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
import app.feed.RecordingCrashlytics
import app.feed.StandInBackend
import app.feed.idleUntil
import app.feed.preferencesStore
import org.junit.Rule
import widget.WidgetSource

/**
 * The in-app web view's JS bridge (graph binding 20; its coupons, favourites, saved image
 * and its sound capture are tested from MainActivity in content.AnnouncementListTest). A page's runtime
 * permission is answered from the screen's permission states, or its rationale is shown first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewViewModelTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val scope = backend.scope

    /** Stands for a dependency that the bridge request under test does not reach. */
    private inline fun <reified T> notOnThisPath(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("not on this path: ${m.name}") } as T

    private fun viewModel(dispatcher: DefaultJsBridgeRequestDispatcher, favouritesIntroduced: Boolean = false): WebViewViewModel {
        val client = signedInClient("device-web")
        val retrofit = RetrofitClient("http://localhost:8080/", client, 12)
        val locale = AndroidLocaleResolver(context)
        val preferences = preferencesStore("web", scope)
        if (favouritesIntroduced) runBlocking { PushTokenApi(preferences).markFavoriteOnboardingShown() }
        val accounts = NpfAccountManager(Dispatchers.Unconfined, RecordingCrashlytics(), { context }, scope)
        val contents = ContentRepository2(
            context, retrofit.create(ContentsApi::class.java), locale, SystemTimeSource(), ComposeUtils(), preferences, accounts,
            Dispatchers.Unconfined,
        )
        val session = SessionRepository(preferences, ConfigSourceImpl(context))
        val authApi = retrofit.create(AuthApi::class.java)
        val tracker = notOnThisPath<ContentTracker>()
        val holder = SoundStateHolder()
        val errors = errorStates()
        return WebViewViewModel(
            CouponRepository(retrofit.create(CouponsApi::class.java), retrofit.create(RightsApi::class.java), Dispatchers.IO, locale),
            AuthRepository3(Dispatchers.IO, authApi, locale), accounts, session,
            AuthRepository(authApi, Dispatchers.IO, session, locale), notOnThisPath<CacheRepository>(), contents,
            AgeGate(accounts, SystemTimeSource(), tracker), FavoriteContentManager(contents, PushTokenApi(preferences)),
            dispatcher, SoundRecorderController(scope, Dispatchers.Unconfined, holder), holder, notOnThisPath<WidgetSource>(),
            locale, context, Environment(), tracker, errors, MediaStoreImageSaver(Dispatchers.IO, context, SystemTimeSource().apply { initialize(System.currentTimeMillis()) }),
        )
    }

    /** A page of the web view on the bridge of a fresh view model: what it posts, and the answers it gets. */
    private inner class Page(favouritesIntroduced: Boolean = false) {
        val dispatcher = DefaultJsBridgeRequestDispatcher(scope, Dispatchers.IO, ContentIdResolver())
        val viewModel = viewModel(dispatcher, favouritesIntroduced).apply { baseUrl = "${standIn.baseUrl}events/s-001" }
        val answers = mutableListOf<String>()
        private val collecting = scope.launch { viewModel.jsRequests.collect { answers += it.label() } }
        private val endpoint = JsBridgeEndpoint(viewModel.baseUrl, dispatcher).also { idleUntil(300) { false } }

        fun post(message: String) = endpoint.postMessage(message)

        /** Waits for the [count]th answer, then stops listening. */
        fun answered(count: Int): List<String> {
            idleUntil { answers.size >= count }
            collecting.cancel()
            return answers
        }
    }

    @OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)
    @Test
    fun pageAsksForRuntimePermissionsThroughTheScreen() {
        val page = Page()
        val viewModel = page.viewModel
        // The screen's permission states: the camera is allowed, the microphone was refused once.
        fun state(name: String, status: PermissionStatus) = object : PermissionState {
            override val permission = name
            override val status = status
            override fun launchPermissionRequest() = error("not asked again")
        }
        val camera = state("android.permission.CAMERA", PermissionStatus.Granted)
        val microphone = state("android.permission.RECORD_AUDIO", PermissionStatus.Denied(shouldShowRationale = true))

        for ((id, permission) in listOf("p1" to "CAMERA", "p2" to "MIC", "p3" to "BLUETOOTH")) {
            page.post("""{"type":"RequestRuntimePermission","requestId":"$id","permission":"$permission"}""")
            idleUntil { viewModel.permissionRequest.value?.requestId == id }
            runBlocking { viewModel.permissionHandlerCoroutine(viewModel.permissionRequest.value, camera, microphone) }
        }
        assertEquals(
            listOf(
                """window.aquavast._private.onReceiveCallback({"requestId":"p1","success":{"isPermitted":true}});""",
                """window.aquavast._private.onReceiveCallback({"requestId":"p3","error":{"errorCode":"ILLEGAL_ARGUMENT"}});""",
            ),
            page.answered(2),
        )
        assertEquals(WebViewViewModel.PermissionRationale("MICROPHONE", "p2"), viewModel.permissionRationale.value)
    }
}
