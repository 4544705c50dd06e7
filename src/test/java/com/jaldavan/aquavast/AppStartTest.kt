package com.jaldavan.aquavast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.AppComponent2
import app.error2.ErrorState
import app.feed.awaitHomeFeed
import app.feed.awaitMain
import app.feed.StandInBackend
import app.navigation.IntroRoute
import app.navigation.UnavailableRoute
import coil3.SingletonImageLoader
import coil3.annotation.DelicateCoilApi
import com.jaldavan.aquavast.deeplink.DeepLinkHandlingActivity
import com.jaldavan.aquavast.feature.content.ContentPlaybackService
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NpfStandIn
import deeplink.DeepLinkModel
import app.feed.awaitMain
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.BackendStandIn

/**
 * The start as Robolectric runs it: the manifest's AquavastApplication builds the application graph
 * and injects itself; MainActivity gets its fields from the activity graph and its ViewModel from
 * the ViewModel graph, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
// The application (and with it the graph's sign-in service) is created once a test has chosen the
// sign-in stand-in's case.
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppStartTest {
    @get:Rule
    val backend = StandInBackend(BackendStandIn().apply { scheduleDay = LocalDate.now() })

    private var playbackService: ServiceController<ContentPlaybackService>? = null

    @Before
    fun pauseFrames() {
        // The intro's date card runs a frame loop for as long as it is shown; with frames running,
        // Robolectric's idling of the main looper (activity setup included) would never end.
        ShadowChoreographer.setPaused(true)
        // The application sets the image loader, a singleton of the test JVM, in onCreate.
        @OptIn(DelicateCoilApi::class)
        SingletonImageLoader.reset()
    }

    @After
    fun stopPlaybackService() {
        playbackService?.destroy()
        // Later tests in this JVM start from the sign-in stand-in's default case.
        NpfStandIn.reset()
    }

    @Test
    fun theGraphInjectsTheApplicationAndMainActivity() {
        NpfStandIn.reset(returningUser = false)
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        val graph = app.generatedComponent() as AppComponent2
        assertSame(graph.logger.get(), app.npfRepository)

        assertSame(graph.cacheStorage.get(), bindPlaybackService(app).simpleCache)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertSame(graph.crashlytics.get(), activity.aquavastCrashlytics)
        assertSame(graph.contentTracker.get(), activity.analyticsEventTracker)
        assertSame(graph.errorActions.get(), activity.errorActivityHandler)
        assertSame(graph.crashlytics.get(), activity.viewModel.crashlytics)

        // A new user (the sign-in stand-in's default) is launched into onboarding at the intro.
        assertEquals(IntroRoute, launched(activity).onboardingStartRoute)
    }

    @Test
    fun aReturningSignedInUserStartsInTheMainGraph() {
        signedInReturningUser("device-returning")

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // No onboarding route: MainScreen opens its main graph.
        assertNull(launched(activity).onboardingStartRoute)
        // The session's start sends the push service's token to the backend.
        val token = runBlocking { FirebaseMessaging.getInstance().token.await() }
        awaitMain("the push token at the backend") { token in backend.standIn.pushTokens }
    }

    @Test
    fun anAppLinkReachesMainActivityWithItsModel() {
        NpfStandIn.reset(returningUser = false)
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        bindPlaybackService(app)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://content.example/en/contents/c-001"))
        val handler = Robolectric.buildActivity(DeepLinkHandlingActivity::class.java, link).setup().get()

        val started = shadowOf(handler).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component?.className)
        assertEquals(DeepLinkModel.ContentLink("c-001"), started.getParcelableExtra<DeepLinkModel>("EXTRA_DEEP_LINK_MODEL"))

        // MainActivity turns the model into the content detail address its navigation opens.
        val activity = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
        assertEquals(listOf("content_detail", "c-001"), activity.intent.data?.pathSegments)
        assertFalse(activity.intent.hasExtra("EXTRA_DEEP_LINK_MODEL"))
    }

    @Test
    fun aNewUserWhoseLocaleNamesNoCountryStartsOnTheUnavailableScreen() {
        NpfStandIn.reset(returningUser = false)
        bindPlaybackService(RuntimeEnvironment.getApplication() as AquavastApplication)
        val before = Locale.getDefault()
        // The device's locale decides: a language with no country is no country the app is offered in.
        Locale.setDefault(Locale.ENGLISH)
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            assertEquals(UnavailableRoute, launched(activity).onboardingStartRoute)
        } finally {
            Locale.setDefault(before)
        }
    }

    @Test
    fun anAccountFoundInvalidOnAReturnToTheForegroundIsSentToTheUnavailableScreen() {
        signedInReturningUser("device-invalid")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertNull(launched(controller.get()).onboardingStartRoute)

        // The sign-in service now calls the account invalid; the app finds out when it comes back
        // to the foreground (the process lifecycle's start retries the sign-in). ProcessLifecycleOwner
        // is one of the test JVM's, attached to its first application: its events are sent here.
        NpfStandIn.current.failure = NPFError.ErrorType.INVALID_NA_USER
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            // Back to resumed, as the activity's resume makes it: the next test's application joins its observers here.
            handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        }

        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (launched(controller.get()).onboardingStartRoute == UnavailableRoute) return
            Thread.sleep(25)
        }
        throw AssertionError("still " + controller.get().viewModel.uiStateFlow.value)
    }

    @Test
    fun aReturningUserWhoseAccountIsFoundInvalidAtTheLaunchStartsInTheMainGraph() {
        signedInReturningUser("device-invalid-at-launch")
        NpfStandIn.current.failure = NPFError.ErrorType.INVALID_NA_USER

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The launch goes on past the refused account with the device's BaaS user, still linked to
        // it: no onboarding route, MainScreen opens its main graph.
        assertNull(launched(activity).onboardingStartRoute)
    }

    @Test
    fun aRefusedAppVersionAtTheLaunchOpensTheStorePage() {
        signedInReturningUser("device-old-version")
        // The backend's operators no longer serve this app's version (3.0.0).
        backend.standIn.minimumAppVersion = "3.1.0"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val errors = activity.viewModel.errorStateHolder
        awaitMain("the launch's error") { errors.state.value.errors.isNotEmpty() }
        val shown = errors.state.value.errors.first()
        assertTrue(shown.toString(), shown is ErrorState.ForceUpdate)

        // The dialog's "Update" button hands the shown error back to its holder: the store page opens.
        runBlocking { errors.handleError(shown) }
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("play.google.com", store.data?.host)
    }

    @Test
    fun revokedTokensLogTheUserInAgain() {
        signedInReturningUser("device-revoked")
        val session = (RuntimeEnvironment.getApplication() as AquavastApplication).let { (it.generatedComponent() as AppComponent2).createSessionRepository() }
        val before = runBlocking { session.getRefreshToken() }
        // The backend's operators end every session: access tokens expire and refresh tokens are refused.
        backend.standIn.expireAccessTokens()
        backend.standIn.revokeRefreshTokens()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The refused refresh led to a relogin as the sign-in SDK's user: the launch went on into the main graph.
        assertNull(launched(activity).onboardingStartRoute)
        assertEquals(emptyList<ErrorState>(), activity.viewModel.errorStateHolder.state.value.errors)
        // The new tokens are stored as the relogin ends, which may come after the launch's Success.
        awaitMain("a new refresh token") { runBlocking { session.getRefreshToken() }.let { it.isNotEmpty() && it != before } }
    }

    @Test
    fun aSessionThatCannotBeRestoredTakesTheLogOutPath() {
        signedInReturningUser("device-relogin-fails")
        val graph = (RuntimeEnvironment.getApplication() as AquavastApplication).generatedComponent() as AppComponent2
        backend.standIn.expireAccessTokens()
        backend.standIn.revokeRefreshTokens()
        // The sign-in SDK can't sign its user in again either.
        NpfStandIn.current.failure = NPFError.ErrorType.INVALID_NA_USER

        // The launch's account load through the app's client: the refresh is refused, the relogin fails.
        val failure = runCatching { runBlocking { graph.networkMonitor.get().loadOfflineFlag(true) } }.exceptionOrNull()!!
        val shown = ErrorState.ErrorMapper.mapToErrorState(failure, "LaunchApp", false) { ErrorState.RestartRequiredUnexpected(it.loc) }
        assertTrue(shown.toString(), shown is ErrorState.ReloginRequired)
        assertFalse(runBlocking { graph.createSessionRepository().isLoggedIn() })
        NpfStandIn.current.failure = null

        // MainActivity's launch answers it with the log out: the app starts again, at the intro to sign in.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        runBlocking { activity.viewModel.errorStateHolder.reportError(shown) }
        runBlocking { activity.viewModel.errorStateHolder.handleError(shown) }
        val restart = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component?.className)
        assertEquals(IntroRoute, launched(Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()).onboardingStartRoute)
    }

    @Test
    fun anErrorReportedAfterTheLaunchIsShown() {
        signedInReturningUser("device-late-error")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        launched(activity)
        // After the launch: the main screen is drawn, its home feed loading (frames run, the choreographer is paused).
        awaitHomeFeed { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
        assertNull(ShadowDialog.getLatestDialog())

        runBlocking { activity.viewModel.errorStateHolder.reportError(ErrorState.General("AfterLaunch")) }
        // Frames run (the choreographer is paused) until the error's dialog is up over the main screen.
        awaitMain("the error's dialog") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            ShadowDialog.getLatestDialog()?.isShowing == true
        }
    }

    /** A returning user, signed in to the sign-in stand-in and the backend, the launch's playback service bound. */
    private fun signedInReturningUser(deviceId: String) {
        NpfStandIn.reset(returningUser = true)
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        bindPlaybackService(app)
        startFirebase()
        signInReturningUser(app.generatedComponent() as AppComponent2, backend.standIn.baseUrl, deviceId)
    }

    private fun launched(activity: MainActivity): MainActivityUiState.Success {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            (activity.viewModel.uiStateFlow.value as? MainActivityUiState.Success)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("still " + activity.viewModel.uiStateFlow.value)
    }

    /** The shared helper's binding, kept to be destroyed after the test. */
    private fun bindPlaybackService(app: AquavastApplication): ContentPlaybackService =
        com.jaldavan.aquavast.bindPlaybackService(app).also { playbackService = it }.get()
}
