/*
 * Runs an interactive account authorization through NPFSDKNative, then switches or links the BaaS
 * user to the authorized account and packs the tokens into a LoginResult. run captures the current
 * BaaS user first and watches the pending-authorization stream in the caller's scope only while
 * the authorization call runs. It maps SDK errors to NpfAuthException cases. The switch-or-link
 * step runs on the injected dispatcher, and its Boolean goes into the result.
 */
package app.calendar5

import android.app.Activity
import app.nintendo.model.LoginResult
import kotlinx.coroutines.CoroutineDispatcher
import com.jaldavan.npf.sdk.NPFError
import com.jaldavan.npf.sdk.NPFException
import com.jaldavan.npf.sdk.NPFSDKNative
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import timber.log.Timber

class NintendoAccountLogin(
    private val activity: Activity,
    private val ageGate: Boolean,
    private val callbacks: CoroutineDispatcher,
) {

    suspend fun run(scope: CoroutineScope): LoginResult {
        val currentUser = NPFSDKNative.getCurrentBaasUser()
        val eventHandler = NPFSDKNative.getEventHandler()
        // A pending authorization by a switchable account aborts this login.
        val pendingJob = eventHandler.getPendingAuthorizationBySwitchableNintendoAccountStream()
            .onEach {
                // The throw happens in the job that launchIn starts on scope, not inside the try
                // below.
                throw NpfAuthException.Pending
            }
            .launchIn(scope)
        val url = try {
            val accountService = NPFSDKNative.getNintendoAccountService()
            // Requests the listed scopes, and ageGate picks which form theme the sign-in page
            // shows.
            accountService.authorizeBySwitchableNintendoAccount(
                activity,
                listOf(
                    "openid",
                    "offline",
                    "user.basic",
                    "user.birthday",
                    "user.email",
                    "user.screenName",
                    "user.nickname",
                    "user.isChild",
                    "user.mii",
                    "user.country",
                    "user.region",
                ),
                mapOf(
                    "theme" to if (ageGate) "age_gate" else "login_form",
                ),
            )
        } catch (itemCanceledException: NPFException) {
            Timber.d(itemCanceledException)
            // Known error types map to their own NpfAuthException cases, and any other is wrapped
            // with its cause.
            when (itemCanceledException.errorType) {
                NPFError.ErrorType.USER_CANCEL -> throw NpfAuthException.Cancel
                NPFError.ErrorType.NETWORK_ERROR -> throw NpfAuthException.Network
                NPFError.ErrorType.INVALID_NA_USER -> throw NpfAuthException.InvalidNAUser
                else -> throw NpfAuthException.WrappedAuthException(itemCanceledException)
            }
        } catch (unknownException: Throwable) {
            // Exceptions thrown from the NPFException branch are not caught again here, so this
            // clause only wraps other failures from the authorize call.
            throw NpfAuthException.WrappedAuthException(unknownException)
        } finally {
            // Cancelling on every exit stops the collector, so a later pending event cannot throw
            // into scope.
            pendingJob.cancel()
        }
        pendingJob.cancel()
        // result is true only when the account was linked rather than switched.
        val result = withContext(callbacks) {
            NintendoAccountSwitchCoroutine(url).run()
        }
        // currentUser was read before authorization, and each !! throws NullPointerException if
        // the SDK left that value null.
        val idToken = currentUser.idToken!!
        val nintendoAccountIdToken = url.idToken!!
        val deviceAccount = currentUser.deviceAccount!!
        return LoginResult(
            idToken,
            deviceAccount,
            nintendoAccountIdToken,
            result,
        )
    }
}
