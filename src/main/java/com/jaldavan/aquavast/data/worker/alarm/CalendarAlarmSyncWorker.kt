/*
 * Runs as a WorkManager background job that reloads all events on the IO dispatcher, but only
 * while a session is logged in. Its dependencies come from a Hilt entry point on the application,
 * because the worker is built with only a context and parameters.
 */
package com.jaldavan.aquavast.data.worker.alarm

import app.session.SessionRepository
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.calendar5.EventDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import app.crashlytics.Crashlytics
import dagger.hilt.android.EntryPointAccessors
import timber.log.Timber

internal class CalendarAlarmSyncWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        Timber.tag("CalendarAlarmSyncWorker").d("CalendarAlarmSyncWorker start")

        val dependencies = EntryPointAccessors.fromApplication(context.applicationContext, SyncDependencies::class.java)
        return withContext(Dispatchers.IO) {
            runCatching {
                // A logged-out session skips loading but still counts as success.
                if (dependencies.getSessionRepository().isLoggedIn()) {
                    dependencies.getEventDataSource().loadAllEvents()
                }
                Result.success()
            }.getOrElse { throwable ->
                if (throwable is CancellationException) {
                    // This is rethrown so a cancelled job ends as cancelled, rather than being
                    // recorded as a crash and reported as failure.
                    throw throwable
                }
                dependencies.getCrashlytics().recordException(throwable)
                Result.failure()
            }
        }
    }

    internal interface SyncDependencies {
        fun getEventDataSource(): EventDataSource

        fun getSessionRepository(): SessionRepository

        fun getCrashlytics(): Crashlytics
    }
}
