package app.calendar5

import android.app.Application
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.crashlytics.Crashlytics
import app.nintendo.model.AuthError
import app.nintendo.model.AuthResult
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpfAccountManagerTest {

    /**
     * SupervisorJob keeps one failing child from cancelling the others. The scope is handed to
     * each manager and cancelled in tearDown, so no collector outlives its test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * A Crashlytics that drops every exception and message, so nothing the manager records goes
     * anywhere.
     */
    private val crashlytics = object : Crashlytics {
        override fun recordException(throwable: Throwable) {}
        override fun log(message: String) {}
    }

    @After
    fun tearDown() {
        scope.cancel()
    }

    /**
     * The context provider always returns the Robolectric application.
     */
    private fun manager() = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { application }, scope)

    @Test
    fun invalidAccountAtStartFailsWithTheReasonThatLeadsToUnavailable() = runBlocking {
        NpfStandIn.reset(returningUser = true, country = "US", failure = NPFError.ErrorType.INVALID_NA_USER)

        val result = manager().initSdk(application)

        assertEquals(AuthResult.AuthFailure(AuthError.INVALID_NA_USER), result)
        // ActivityCheckJob sends only reason ordinal 2 to the unavailable screen.
        assertEquals(2, (result as AuthResult.AuthFailure).reason.ordinal)
    }

    @Test
    fun foregroundSignsInAgainAndReportsAnAccountThatBecameInvalid() = runBlocking {
        // failure = null lets the first start succeed, and the service is kept so a failure can be
        // set after it.
        val service = NpfStandIn.reset(returningUser = true, country = "JP", failure = null)
        val manager = manager()
        val started = manager.initSdk(application) as AuthResult.AuthSuccess
        assertEquals("na-0001", started.user.nintendoAccount?.nintendoAccountId)
        assertEquals("JP", manager.getCurrentNintendoAccount().first().country)

        // UNDISPATCHED starts the collector at once, so it is already waiting on
        // getCurrentUserState before the failure is set and the lifecycle moves.
        val reported = scope.async(start = CoroutineStart.UNDISPATCHED) { manager.getCurrentUserState().first() }
        service.failure = NPFError.ErrorType.INVALID_NA_USER
        // A minimal LifecycleOwner that the test moves by hand. The manager is added as its
        // observer, and moving it to STARTED is what leads to the second sign-in.
        val process = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        process.lifecycle.addObserver(manager)
        process.registry.currentState = Lifecycle.State.STARTED
        // Idling the main looper lets work posted there by the STARTED event run before the checks
        // below.
        shadowOf(Looper.getMainLooper()).idle()

        // Checking isCompleted first makes the test fail outright, instead of waiting in await, if
        // nothing was reported during the idle.
        assertTrue(reported.isCompleted)
        assertEquals(AuthError.INVALID_NA_USER, reported.await())
    }
}
