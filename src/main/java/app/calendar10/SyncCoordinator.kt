/*
 * Holds the pipeline's dependencies and runs SyncPipelineJob inside a coroutineScope, so
 * runSyncPipeline returns only after the job and any coroutines started in that scope finish.
 */
package app.calendar10

import app.nintendo.model.LoginResult as SyncRequest
import kotlinx.coroutines.coroutineScope

class SyncCoordinator(
    val accountRepository: app.calendar5.AuthRepository,
    val eventRepository: app.calendar5.UserSessionHelper,
    val ipSkinRepository: app.calendar5.DataStoreApi,
    val widgetRepository: app.calendar5.PushTokenSync,
    val refresher: StartupTasks,
    val widgetAccessor: widget.WidgetSource
) {
    suspend fun runSyncPipeline(request: SyncRequest) {
        coroutineScope {
            SyncPipelineJob(this@SyncCoordinator, request).run()
        }
    }
}
