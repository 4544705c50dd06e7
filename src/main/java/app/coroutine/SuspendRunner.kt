package app.coroutine

import app.scan.ScanSource
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Класс для "выполнения раз и навсегда" suspend-блока.
 */
internal abstract class SuspendRunner {
    private val lock: Any
    private val job: Any

    internal constructor(suspendException: ScanSource) {
        lock = suspendException
        job = HelpAboutSectionLambda(suspendException)
    }

    internal constructor() {
        lock = Mutex()
        job = CompletableDeferred<Unit>()
    }

    /**
     * Запускаем "выполнение раз и навсегда". Не помечаем [job], если запускаемый блок упал
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun runSuspending() {
        if ((job as CompletableDeferred<Unit>).isCompleted) return // Быстрая проверка без нагрузки и блокировок и прочего
        (lock as Mutex).withLock {
            if (job.isCompleted) return // На случай, если блок выполнился
            // Runs while holding the lock, so concurrent callers wait rather than run doWork
            // twice. If doWork throws, complete is skipped and the lock released, so the next call
            // retries.
            doWork()
            job.complete(Unit)
        }
    }

    protected abstract suspend fun doWork()
    protected abstract fun getTag(): String
}
