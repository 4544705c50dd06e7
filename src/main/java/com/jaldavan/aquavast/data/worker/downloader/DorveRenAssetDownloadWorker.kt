/*
 * Runs a WorkManager job that takes the animation sync use case from a Hilt entry point on the
 * application and returns whatever result its daily sync produces, so success, retry or failure is
 * decided entirely by that use case.
 */
package com.jaldavan.aquavast.data.worker.downloader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.dorveren.AnimationSyncUseCase
import dagger.hilt.android.EntryPointAccessors

internal class DorveRenAssetDownloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        val dependencies = EntryPointAccessors.fromApplication(
            context.applicationContext,
            AssetDownloadDependencies::class.java,
        )
        return dependencies.getDownloader().syncDailyAnimations()
    }

    internal interface AssetDownloadDependencies {
        fun getDownloader(): AnimationSyncUseCase
    }
}
