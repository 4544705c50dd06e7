/*
 * Runs a sign-in through SignInHelper and wraps the outcome in a SignInResult.
 */
package app.calendar10

import android.app.Activity
import app.calendar5.NpfAuthException

class SignInCoroutine(
    private val helper: SignInHelper,
    private val activity: Activity,
    private val showDialog: Boolean,
) {
    suspend fun run(): SignInResult {
        // Only the Cancel auth exception becomes SignInResult.Cancel; every other exception
        // propagates to the caller.
        return try {
            SignInResult.Success(helper.signIn(activity, showDialog))
        } catch (e: NpfAuthException.Cancel) {
            SignInResult.Cancel
        }
    }
}
