package app.feed

import app.calendar5.signedInClient
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.api.AnnouncementsApi
import app.api.ContentsApi
import app.calendar5.AnnouncementRepository
import app.calendar5.ContentRepository2
import app.calendar5.NpfAccountManager
import app.codec.RetrofitClient
import app.di.AppComponent2
import app.support.ComposeUtils
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.npf.sdk.NpfStandIn
import environment.AndroidLocaleResolver
import environment.SystemTimeSource
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: the repositories the home tab's view models take, built as the application graph
 * builds them, their calls carrying the access token of a login to the running backend stand-in,
 * the account signed in to the sign-in SDK stand-in.
 */
class SignedInGraph(deviceId: String, scope: CoroutineScope) {
    val context: Application = ApplicationProvider.getApplicationContext()
    val crashlytics = RecordingCrashlytics()
    val recorded = crashlytics.recorded
    private val client = signedInClient(deviceId)

    fun <T> api(type: Class<T>): T = RetrofitClient("http://localhost:8080/", client, 12).create(type)

    val preferences = preferencesStore(deviceId, scope)
    // A returning user, signed in to the sign-in SDK at start.
    private val signIn = NpfStandIn.reset(returningUser = true, country = "JP", failure = null)
    val accounts = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { context }, scope).also {
        runBlocking { it.initSdk(context) }
    }
    // The app's (server-based) clock starts on the seed's first schedule day, 2026-12-16.
    val clock = SystemTimeSource().apply { initialize(Instant.parse("2026-12-16T03:00:00Z").toEpochMilli()) }
    val locale = AndroidLocaleResolver(context)
    val contents = ContentRepository2(
        context, api(ContentsApi::class.java), locale, clock, ComposeUtils(), preferences, accounts, Dispatchers.Unconfined,
    )
    val announcements = AnnouncementRepository(
        api(AnnouncementsApi::class.java), locale, ComposeUtils(), accounts, clock, Dispatchers.Unconfined,
    )
    val errors = errorStates(crashlytics)
}

/** Runs the main looper (viewModelScope's dispatcher) until [done] or [millis] have passed. */
fun idleUntil(millis: Long = 5_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + millis
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Runs the main looper until [done]; fails, naming [what] it waited for, once [millis] have passed. */
fun awaitMain(what: String, millis: Long = 10_000, done: () -> Boolean) {
    idleUntil(millis, done)
    assertTrue("timed out after $millis ms waiting for $what", done())
}

/**
 * Runs [frame] and the main looper until MainActivity's home feed has stored the continuous-access session id, the first
 * step of its load (HomeViewModel.loadContentFeed through the tracker), which a content page's access event waits for.
 * The home's "Daily animation" shows before it, from preferences: leaving the home then may cancel the load first.
 */
fun awaitHomeFeed(frame: () -> Unit) {
    val store = ((RuntimeEnvironment.getApplication() as AquavastApplication).generatedComponent() as AppComponent2).authRepository.get()
    awaitMain("the home feed's continuous-access session id", 30_000) {
        frame()
        runBlocking { store.getContinuousAccessSessionId().first() } != null
    }
}
