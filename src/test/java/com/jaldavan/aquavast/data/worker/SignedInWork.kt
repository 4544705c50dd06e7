package com.jaldavan.aquavast.data.worker

import android.app.Application
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent2
import app.feed.StandInBackend
import app.feed.idleUntil
import com.jaldavan.aquavast.AquavastApplication
import com.jaldavan.aquavast.signInReturningUser
import com.jaldavan.npf.sdk.NpfStandIn
import java.util.UUID
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.RuntimeEnvironment

/**
 * Test rule: the real application against the backend stand-in, its user a returning one signed in
 * as device [deviceId], and a WorkManager of the test's own application (the app's configuration, run
 * in step with the test), dropped after the test: WorkManager's instance is one for the JVM. With
 * [running], WorkManager runs work as it is queued, on the calling thread (its synchronous executor;
 * the host's process counts as the app's own).
 */
class SignedInWork(private val deviceId: String, private val running: Boolean = false) : TestRule {
    val backend = StandInBackend()
    val app get() = RuntimeEnvironment.getApplication() as AquavastApplication
    val graph get() = app.generatedComponent() as AppComponent2
    val workManager: WorkManagerImpl get() = WorkManagerImpl.getInstance(app)

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(object : ExternalResource() {
            override fun before() {
                NpfStandIn.reset(returningUser = true)
                signInReturningUser(graph, backend.standIn.baseUrl, deviceId)
                val config = if (!running) app.workManagerConfiguration else Configuration.Builder()
                    .setExecutor(Runnable::run).setTaskExecutor(Runnable::run)
                    .setDefaultProcessName(Application.getProcessName()).build()
                WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
            }

            override fun after() {
                // Running work (a widget's drawing) stops before the test's application goes.
                if (running) {
                    workManager.cancelAllWork().result.get()
                    idleUntil(10_000) { !workManager.processor.hasWork() }
                }
                WorkManagerImpl.setDelegate(null)
            }
        }).apply(base, description)

    /** Runs the queued unique work [name] as WorkManager runs it once its constraints are met; its id. */
    fun runQueued(name: String): UUID {
        val id = workManager.getWorkInfosForUniqueWork(name).get().single().id
        workManager.startWork(id.toString())
        return id
    }
}
