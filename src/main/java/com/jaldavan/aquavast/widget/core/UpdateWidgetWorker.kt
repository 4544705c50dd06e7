/*
 * Periodic background job that refreshes every home widget. For a logged-in user it first loads
 * data through DownloadQueue. It converts the returned expiry time into the TimeSource zone and
 * passes it to ZoneUpdater. It then logs a breadcrumb and asks WidgetSource to update all widgets.
 * WorkManager builds the worker, so its dependencies come from a Hilt entry point. The widget
 * receivers call schedule from onEnabled.
 */
package com.jaldavan.aquavast.widget.core

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker.Result
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import app.calendar5.DownloadQueue
import app.calendar10.ZoneUpdater
import app.nintendo.model.NetworkException
import environment.TimeSource
import app.session.SessionRepository
import app.crashlytics.Crashlytics
import dagger.hilt.android.EntryPointAccessors
import widget.WidgetSource
import java.time.Instant
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit

/**
 * Android ウィジェットに表示する情報をスケジュールするWorker。
 */
class UpdateWidgetWorker(
    private val context: Context,
    workerParameters: WorkerParameters
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // runCatching is inline, so the return inside it leaves doWork with retry directly. Any
        // other exception escaping the block becomes Result.failure.
        val result = runCatching {
            val entryPoint = EntryPointAccessors.fromApplication(context.applicationContext, UpdateWorkerEntryPoint::class.java)
            val alarmSettingsStore: SessionRepository = entryPoint.getSessionRepository()

            // Data loading runs only when logged in. Otherwise it is skipped and the widget update
            // below still runs.
            if (alarmSettingsStore.isLoggedIn()) {
                try {
                    val widgetUpdater = entryPoint.getDownloadQueue()
                    val widgetRepository = entryPoint.getWidgetRepository()
                    val timeZoneProvider = entryPoint.getTimeSource()
                    val currentInfo = widgetUpdater.loadOfflineFlag(true)
                    // expiredTime is read as epoch milliseconds and placed in the provider's zone
                    // before it is passed on.
                    val start = ZonedDateTime.ofInstant(
                        Instant.ofEpochMilli(currentInfo.expiredTime),
                        timeZoneProvider.zoneId
                    )
                    widgetRepository.updateZone(time = start)
                } catch (e: NetworkException) {
                    // A network error ends this run with retry, skipping the widget update.
                    // WorkManager retries after the linear backoff set in schedule.
                    return Result.retry()
                } catch (e: Throwable) {
                    // 失敗してもウィジェットの一括更新は続行
                }
            }
            entryPoint.getCrashlytics().log("UpdateWidgetWorker:updateAllWidget")
            val syncRunner: WidgetSource = entryPoint.getWidgetAccessor()
            syncRunner.updateWidgets()
        }
        // The run succeeds only if the whole block finished. For example, an exception from the
        // entry point lookup, the login check or updateWidgets yields failure.
        return result.fold(
            onSuccess = { Result.success() },
            onFailure = { Result.failure() }
        )
    }

    /**
     * Hilt entry point that supplies the worker's collaborators from the application component.
     */
    interface UpdateWorkerEntryPoint {
        fun getDownloadQueue(): DownloadQueue
        fun getWidgetRepository(): ZoneUpdater
        fun getCrashlytics(): Crashlytics
        fun getWidgetAccessor(): WidgetSource
        fun getTimeSource(): TimeSource
        fun getSessionRepository(): SessionRepository
    }

    companion object {
        fun schedule(context: Context) {
            val workManager = WorkManager.getInstance(context)
            // The job runs at most once every 30 minutes and only with a network connection. Under
            // the linear policy, each retry waits 10 seconds longer than the last: 10 s, then 20
            // s, then 30 s.
            val work = PeriodicWorkRequestBuilder<UpdateWidgetWorker>(
                30,
                TimeUnit.MINUTES
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()

            // KEEP leaves any job already queued under this name untouched, so repeated onEnabled
            // calls do not reset its timing.
            workManager.enqueueUniquePeriodicWork(
                /* uniqueWorkName = */ "UpdateWidgetWorker",
                /* existingPeriodicWorkPolicy = */ ExistingPeriodicWorkPolicy.KEEP,
                /* periodicWork = */ work
            )
        }
    }
}
