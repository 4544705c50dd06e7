package app.di

import app.data.FirestoreCacheStore
import repository.NpfRepository
import app.worker.WorkerAccessor
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

class ServiceDependencies(
    val applicationScope: CoroutineScope,
    val workerAccessor: WorkerAccessor,
    val npfRepository: NpfRepository,
    val store: FirestoreCacheStore
) {
    /**
     * Starts false; being atomic, every thread sees one value.
     */
    val started: AtomicBoolean = AtomicBoolean(false)
}
