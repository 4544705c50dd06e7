package com.jaldavan.aquavast.data.worker

import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.di.AppComponent2
import app.feed.StandInBackend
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
 * in step with the test), dropped after the test: WorkManager's instance is one for the JVM.
 */
class SignedInWork(private val deviceId: String) : TestRule {
    val backend = StandInBackend()
    val app get() = RuntimeEnvironment.getApplication() as AquavastApplication
    val graph get() = app.generatedComponent() as AppComponent2
    val workManager: WorkManagerImpl get() = WorkManagerImpl.getInstance(app)

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(backend).around(object : ExternalResource() {
            override fun before() {
                NpfStandIn.reset(returningUser = true)
                signInReturningUser(graph, backend.standIn.baseUrl, deviceId)
                val config = app.workManagerConfiguration
                WorkManagerImpl.setDelegate(WorkManagerImpl(app, config, WorkManagerTaskExecutor(config.taskExecutor), true))
            }

            override fun after() = WorkManagerImpl.setDelegate(null)
        }).apply(base, description)

    /** Runs the queued unique work [name] as WorkManager runs it once its constraints are met; its id. */
    fun runQueued(name: String): UUID {
        val id = workManager.getWorkInfosForUniqueWork(name).get().single().id
        workManager.startWork(id.toString())
        return id
    }
}
