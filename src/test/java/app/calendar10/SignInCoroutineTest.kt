package app.calendar10

import android.app.Activity
import android.app.Application
import app.calendar5.NpfAccountManager
import app.crashlytics.Crashlytics
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NPFSDKNative
import com.jaldavan.npf.sdk.NpfStandIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SignInCoroutineTest {

    /**
     * The SupervisorJob keeps one failed child from cancelling the manager's other work. The scope
     * is cancelled after each test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Unconfined)
    private val application: Application = RuntimeEnvironment.getApplication()
    /**
     * setup() moves the activity to the resumed state, which the sign-in page is launched from.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @After
    fun tearDown() {
        scope.cancel()
    }

    private fun signIn(): SignInResult = runBlocking {
        // A crash reporter that discards everything, so failures don't leave the result.
        val crashlytics = object : Crashlytics {
            override fun recordException(throwable: Throwable) {}
            override fun log(message: String) {}
        }
        val manager = NpfAccountManager(Dispatchers.Unconfined, crashlytics, { application }, scope)
        // initSdk must run before any sign-in call.
        manager.initSdk(application)
        val helper = SignInHelper(Dispatchers.Unconfined, manager)
        // The third argument is passed as false, and run() returns the final SignInResult.
        SignInCoroutine(helper, activity, false).run()
    }

    @Test
    fun newAccountIsLinkedToTheDeviceUserAndItsTokensAreHandedOn() {
        NpfStandIn.reset(returningUser = false, country = "US", failure = null)

        val result = signIn() as SignInResult.Success

        val user = NPFSDKNative.getCurrentBaasUser()
        assertEquals("na-0001", user.nintendoAccount?.nintendoAccountId)
        assertTrue(result.authResult.isNewlyLinked)
        assertEquals(user.deviceAccount, result.authResult.userId)
        // The code is an ID token that names the linked Nintendo account, na-0001.
        assertTrue(result.authResult.code.startsWith("na-id-token.na-0001."))
    }

    @Test
    fun returningAccountIsSwitchedToNotLinked() {
        NpfStandIn.reset(returningUser = true, country = "US", failure = null)

        val result = signIn() as SignInResult.Success

        assertEquals(false, result.authResult.isNewlyLinked)
    }

    @Test
    fun userCancelOnTheSignInPageEndsInCancel() {
        NpfStandIn.reset(returningUser = false, country = "US", failure = NPFError.ErrorType.USER_CANCEL)

        // A forced USER_CANCEL becomes the Cancel result, not an error.
        assertEquals(SignInResult.Cancel, signIn())
    }
}
