/*
 * Runs the refresher, then a LoginFlow step on the IO dispatcher, then the permission job; it then
 * restores skin settings for the session's user and starts a background schedule clear.
 */
package app.calendar10

import app.calendar5.ClearScheduleJob
import app.calendar5.LoginFlow
import app.nintendo.model.LoginResult as SyncRequest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SyncPipelineJob(
    private val coordinator: SyncCoordinator,
    private val request: SyncRequest
) {
    suspend fun run() {
        coordinator.refresher()

        withContext(coordinator.accountRepository.ioDispatcher) {
            LoginFlow(coordinator.accountRepository, request)
        }

        // Supplies the userId that the skin restore below needs, so it must run first.
        val sessionInfo = CalendarPermissionJob(coordinator.eventRepository).run()

        coordinator.ipSkinRepository.restoreSkinSettings(sessionInfo.userId)

        // Runs in the repository's own scope, so the pipeline does not wait for it
        coordinator.widgetRepository.applicationCoroutineScope.launch {
            ClearScheduleJob(coordinator.widgetRepository).clear()
        }
    }
}
