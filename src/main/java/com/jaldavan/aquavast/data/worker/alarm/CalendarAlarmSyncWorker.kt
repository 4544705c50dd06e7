package com.jaldavan.aquavast.data.worker.alarm

import alarmsettings.DailyWakeUpAlarmSettingsStore
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import calendarsync.CalendarSyncUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException
import telemetry.Telemetry

internal class CalendarAlarmSyncWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val logger = yc.a_2.a
        logger.m("CalendarAlarmSyncWorker")
        logger.a("CalendarAlarmSyncWorker start")

        val dependencies = y2.b_2.k(SyncDependencies::class.java, context.applicationContext)
        // Loading events runs on the IO dispatcher rather than the worker's default one.
        return withContext(Dispatchers.IO) {
            runCatching {
                // With the alarm disabled, no events are loaded and the run still reports success.
                if (dependencies.alarmSettingsStore().isAlarmEnabled()) {
                    dependencies.calendarSyncUseCase().loadAllEvents()
                }
                Result.success()
            }.getOrElse { throwable ->
                if (throwable is CancellationException) {
                    throw throwable
                }
                // Every other error is recorded and ends in failure, never retry.
                dependencies.getTelemetry().recordException(throwable)
                Result.failure()
            }
        }
    }

    internal interface SyncDependencies {
        fun calendarSyncUseCase(): CalendarSyncUseCase

        fun alarmSettingsStore(): DailyWakeUpAlarmSettingsStore

        fun getTelemetry(): Telemetry
    }
}
