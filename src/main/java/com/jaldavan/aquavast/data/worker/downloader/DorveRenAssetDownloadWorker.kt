package com.jaldavan.aquavast.data.worker.downloader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import assetdownload.AssetDownloader

internal class DorveRenAssetDownloadWorker(
    private val context: Context,
    workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Dependencies are looked up from the application context on each run.
        val dependencies = y2.b_2.k(
            AssetDownloadDependencies::class.java,
            context.applicationContext,
        )
        // The downloader's result is returned as is, so it alone decides the outcome.
        return dependencies.downloader().syncDailyAnimations()
    }

    internal interface AssetDownloadDependencies {
        fun downloader(): AssetDownloader
    }
}
