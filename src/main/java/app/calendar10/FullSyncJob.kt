/*
 * Runs in order: load the session, clear settings on the account helper's context, sync, back up
 * skin settings for the session's user, reset the crash-report user id, clean up widgets and
 * refresh.
 */
package app.calendar10

import app.calendar5.ClearSettingsJob
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class FullSyncJob(private val context: FullSyncContext) {
    suspend fun run() {
        val sessionInfo = context.eventRepository.runUserTask()

        // For the account helper, the third dependency is the coroutine context to run on
        withContext(context.accountRepository.crashlytics as CoroutineContext) {
            ClearSettingsJob(context.accountRepository).invoke()
        }
        context.npfRepository.sync()
        context.ipSkinRepository.backUpSkinSettings(sessionInfo.userId)
        context.crashlytics.setUserId("")
        // Waits for any coroutines the cleanup starts in this scope before the refresher runs.
        coroutineScope { WidgetCleanup(context.widgetRepository)() }
        context.refresher()
    }
}
