/*
 * Deletes the user through the backend call, then runs a full sync job on the view model's session
 * context, and finishes the hosting activity afterwards. Cancellation is rethrown. Other failures
 * go to the crash reporter and are then swallowed.
 */
package app.npf2

import android.app.Activity
import android.content.Context
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import app.calendar10.FullSyncJob
import app.api.AuthApi
import app.mapper2.checkSuccess
import environment.AndroidLocaleResolver
import environment.getLanguage

class RepositoryCallCoroutine(
    private val viewModel: NpfViewModel,
    private val context: Context
) {
    // The activity is finished whatever the outcome of the call.
    suspend operator fun invoke() {
        try {
            val sessionRepository = viewModel.sessionRepository
            // The withdrawal erases the user at the backend (DELETE user), then runs the log out's job.
            val account = sessionRepository.accountRepository
            (account.userRepository as AuthApi).deleteUser((account.dateTimeProvider as AndroidLocaleResolver).getLanguage()).checkSuccess()
            // This is reached only when deleteUser and checkSuccess return without throwing.
            FullSyncJob(sessionRepository).run()
        } catch (cancellationException: CancellationException) {
            // Rethrowing after finish lets coroutine cancellation keep propagating to the caller.
            val activity = context as Activity
            activity.finish()
            throw cancellationException
        } catch (throwable: Throwable) {
            // If recording the error itself throws, the activity is still finished and that new
            // error propagates instead.
            try {
                viewModel.crashlytics.recordException(throwable)
            } catch (reportFailure: Throwable) {
                val activity = context as Activity
                activity.finish()
                throw reportFailure
            }
            val activity2 = context as Activity
            activity2.finish()
            // The return skips the finish at the end, so finish is not called a second time.
            return
        }
        val activity = context as Activity
        activity.finish()
    }
}
