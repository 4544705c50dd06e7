/*
 * Queues the app's background jobs with WorkManager under three fixed unique names: a one-off
 * asset download, a periodic asset download, and a delayed calendar alarm sync. Each request waits
 * for a connected network. Because the work is unique, a repeated call either replaces or keeps
 * the queued job instead of adding another. cancelWorkers stops all three by name.
 */
package app.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.jaldavan.aquavast.data.worker.alarm.CalendarAlarmSyncWorker
import com.jaldavan.aquavast.data.worker.downloader.DorveRenAssetDownloadWorker
import java.util.concurrent.TimeUnit

class WorkerAccessorImpl(private val context: Context) : WorkerAccessor {
    /**
     * Looked up on each use rather than held in a field.
     */
    private val workManager: WorkManager
        get() = WorkManager.getInstance(context)

    private val networkConstraints: Constraints
        get() = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

    override fun enqueueWork() {
        val request = OneTimeWorkRequestBuilder<DorveRenAssetDownloadWorker>()
            .setConstraints(networkConstraints)
            .build()
        // REPLACE cancels any pending or running download of this name before queuing the new one,
        // so repeated calls leave a single download.
        workManager.enqueueUniqueWork(ASSET_DOWNLOAD, ExistingWorkPolicy.REPLACE, request)
    }

    override fun enqueuePeriodicWork(intervalMinutes: Long) {
        val request = PeriodicWorkRequestBuilder<DorveRenAssetDownloadWorker>(
            intervalMinutes,
            TimeUnit.MINUTES,
        )
            .setConstraints(networkConstraints)
            .build()
        workManager.enqueueUniquePeriodicWork(
            ASSET_DOWNLOAD_PERIODIC,
            // A periodic request already queued keeps running on its schedule.
            ExistingPeriodicWorkPolicy.KEEP,
            request,
        )
    }

    override fun enqueue(delayMillis: Long) {
        val request = OneTimeWorkRequestBuilder<CalendarAlarmSyncWorker>()
            .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS)
            .setConstraints(networkConstraints)
            .build()
        // REPLACE restarts the delay. Calling with 60000 and then with 1000 keeps only the second
        // request, which runs about one second later.
        workManager.enqueueUniqueWork(CALENDAR_ALARM_SYNC, ExistingWorkPolicy.REPLACE, request)
    }

    override fun schedule(delayMillis: Int) {
        // Widens the Int to Long, so schedule(5000) queues exactly what enqueue(5000L) does.
        enqueue(delayMillis.toLong())
    }

    /**
     * Cancels by name, so this also stops work queued by earlier calls.
     */
    override fun cancelWorkers() {
        workManager.cancelUniqueWork(ASSET_DOWNLOAD)
        workManager.cancelUniqueWork(ASSET_DOWNLOAD_PERIODIC)
        workManager.cancelUniqueWork(CALENDAR_ALARM_SYNC)
    }

    /**
     * These names key the unique work. Renaming one would leave work already queued under the old
     * name unreachable by cancelWorkers.
     */
    companion object {
        const val ASSET_DOWNLOAD = "DorveRenAssetDownloadWorker"
        const val ASSET_DOWNLOAD_PERIODIC = "DorveRenAssetDownloadWorker:periodic"
        const val CALENDAR_ALARM_SYNC = "CalendarAlarmSyncWorker"
    }
}
