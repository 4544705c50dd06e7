package com.jaldavan.aquavast.data.worker.downloader

import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.idleUntil
import app.nintendo.model.CharacterType
import app.worker.WorkerAccessorImpl
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.signInReturningUser
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The daily-animation download: the work the skin choice queues (WorkerAccessor.enqueueWork) runs the
 * graph's AnimationSyncUseCase, which downloads the chosen skin's animation assets from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DorveRenAssetDownloadWorkerTest {
    private val standIn = BackendStandIn()

    @get:Rule
    val backend = StandInBackend(standIn)

    @After
    fun tearDown() = WorkManagerImpl.setDelegate(null)

    @Test
    fun queuedDownloadFetchesTheChosenSkinsAnimations() {
        val app = RuntimeEnvironment.getApplication() as AquavastApplication
        val graph = app.generatedComponent() as AppComponent2
        signInReturningUser(graph, standIn.baseUrl, "device-assets")
        val config = app.workManagerConfiguration
        WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))

        graph.workerAccessor.get().enqueueWork()
        // The queued download runs as WorkManager runs it once its network constraint is met.
        val workManager = WorkManagerImpl.getInstance(app)
        val id = workManager.getWorkInfosForUniqueWork(WorkerAccessorImpl.ASSET_DOWNLOAD).get().single().id
        workManager.startWork(id.toString())
        idleUntil(10_000) { workManager.getWorkInfoById(id).get().state.isFinished }

        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(id).get().state)
        val skin = runBlocking { graph.contentRepository.get().prepareAnimation() }.filter { it.ip == CharacterType.fromId(1) }
        assertTrue(skin.isNotEmpty() && graph.shareHandler.get().allFilesExist(skin))
    }
}
