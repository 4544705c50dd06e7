/*
 * Calls onStart, then the repository's updateDownloadState for key and force, then onFinish. Any
 * failure goes to onError and is rethrown. The runner's own registry entry is removed only after a
 * successful run; after an error or cancellation it stays in activeJobs.
 */
package app.favorite

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Job

internal class KeyedJobRunner(
    private val onStart: (suspend () -> Unit)?,
    private val onFinish: (suspend () -> Unit)?,
    private val onError: (suspend (Throwable) -> Unit)?,
    private val key: String,
    private val registry: IKeyedJobRegistry,
    private val force: Boolean,
) {

    suspend fun run() {
        try {
            // ジョブ開始
            onStart?.invoke()

            // リポジトリを更新
            val repository = registry.contentRepository
            repository.updateDownloadState(key, force)

            // 正常終了
            onFinish?.invoke()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // エラー通知後に再スロー
            onError?.invoke(e)
            throw e
        }

        // 管理マップから削除（正常終了時のみ）
        coroutineContext[Job]?.let { registry.activeJobs.remove(key, it) }
    }
}
