/*
 * Checks that asking the graph's worker accessor to enqueue work leads to the asset download job
 * finishing successfully and leaving the animation files of the first character type on disk. The
 * rule supplies a signed-in app, its graph and its WorkManager. runQueued runs the job queued
 * under the asset-download name and returns its work id, which is then polled until the job
 * reaches a finished state.
 */
package com.jaldavan.aquavast.data.worker.downloader

import androidx.work.WorkInfo
import app.feed.idleUntil
import app.nintendo.model.CharacterType
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.data.worker.SignedInWork
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The daily-animation download: the work the skin choice queues (WorkerAccessor.enqueueWork) runs the
 * graph's AnimationSyncUseCase, which downloads the chosen skin's animation assets from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DorveRenAssetDownloadWorkerTest {
    @get:Rule
    val work = SignedInWork("device-assets")

    @Test
    fun queuedDownloadFetchesTheChosenSkinsAnimations() {
        val graph = work.graph
        graph.workerAccessor.get().enqueueWork()
        val id = work.runQueued(WorkerAccessorImpl.ASSET_DOWNLOAD)
        idleUntil(10_000) { work.workManager.getWorkInfoById(id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, work.workManager.getWorkInfoById(id).get().state)
        // Only assets whose ip equals CharacterType.fromId(1) are kept. The isNotEmpty check makes
        // the test fail when no asset matches.
        val skin = runBlocking { graph.contentRepository.get().prepareAnimation() }.filter { it.ip == CharacterType.fromId(1) }
        assertTrue(skin.isNotEmpty() && graph.shareHandler.get().allFilesExist(skin))
    }
}
