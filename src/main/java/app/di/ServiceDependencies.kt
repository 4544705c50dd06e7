/*
 * Holds the scope, worker accessor, repository and push-token store that UserSessionStarter uses.
 */
package app.di

import app.calendar5.PushTokenSync
import repository.NpfRepository
import app.worker.WorkerAccessor
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class ServiceDependencies(
    val applicationScope: CoroutineScope,
    val workerAccessor: WorkerAccessor,
    val npfRepository: NpfRepository,
    val store: PushTokenSync
) {
    /**
     * Starts false; AtomicBoolean allows compare-and-set across threads.
     */
    val started: AtomicBoolean = AtomicBoolean(false)
}
