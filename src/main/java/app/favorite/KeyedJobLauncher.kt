/*
 * Keeps at most one registered job per key: it cancels any job stored under the key, then launches
 * a new KeyedJobRunner in scope. The new Job replaces the old entry in registry.activeJobs. The
 * cancelled job may still be running while the new one starts.
 */
package app.favorite

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 同一キーの既存ジョブをキャンセルしてから新しいジョブを起動する。
 */
internal class KeyedJobLauncher(
    private val scope: CoroutineScope,
    private val onStart: (suspend () -> Unit)?,
    private val onFinish: (suspend () -> Unit)?,
    private val onError: (suspend (Throwable) -> Unit)?,
    private val key: String,
    private val registry: IKeyedJobRegistry,
    private val force: Boolean,
) {

    fun launchJob() {
        val key = key
        // 同じキーのジョブがあればキャンセル
        val existing = registry.activeJobs[key]
        // Cancellation is cooperative and is not awaited. The old runner removes its entry only
        // when that entry still holds its own Job, so it cannot remove the new one.
        existing?.cancel()

        val jobRunner = KeyedJobRunner(
            onStart = onStart,
            onFinish = onFinish,
            onError = onError,
            key = key,
            registry = registry,
            force = force,
        )
        registry.activeJobs[key] = scope.launch { jobRunner.run() }
    }
}
