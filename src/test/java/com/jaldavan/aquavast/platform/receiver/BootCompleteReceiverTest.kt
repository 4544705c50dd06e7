/*
 * Checks that a boot-completed broadcast makes BootCompleteReceiver call schedule(0) on its worker
 * accessor. BootTestApplication acts as the generated-component manager, so injection into the
 * receiver goes through its component. That component sets a recording WorkerAccessor, and every
 * accessor call appends a tag to scheduled. The broadcast is sent twice to show that each delivery
 * schedules again.
 */
package com.jaldavan.aquavast.platform.receiver

import android.app.Application
import android.content.Intent
import app.platform.injection.BootCompleteReceiverComponent
import app.worker.WorkerAccessor
import dagger.hilt.internal.GeneratedComponentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * This application hands the receiver a component that injects the way
 * app.di.AppComponent2.injectBootReceiver does.
 */
class BootTestApplication : Application(), GeneratedComponentManager<Any> {
    /**
     * Tags are kept in call order. For example, schedule(0) is recorded as "schedule:0".
     */
    val scheduled = mutableListOf<String>()

    private val accessor = object : WorkerAccessor {
        override fun enqueueWork() { scheduled += "enqueueWork" }
        override fun enqueuePeriodicWork(intervalMinutes: Long) { scheduled += "periodic:$intervalMinutes" }
        override fun enqueue(delayMillis: Long) { scheduled += "enqueue:$delayMillis" }
        override fun schedule(delayMillis: Int) { scheduled += "schedule:$delayMillis" }
        override fun cancelWorkers() { scheduled += "cancel" }
    }

    private val component = object : BootCompleteReceiverComponent {
        override fun injectBootReceiver(receiver: BootCompleteReceiver) {
            receiver.workerAccessor = accessor
        }
    }

    /**
     * The object is returned as Any. The receiver's injection uses it as a
     * BootCompleteReceiverComponent.
     */
    override fun generatedComponent(): Any = component
}

@RunWith(RobolectricTestRunner::class)
@Config(application = BootTestApplication::class)
class BootCompleteReceiverTest {
    @Test
    fun bootCompletedReschedulesTheAlarmSyncAtOnce() {
        val app = RuntimeEnvironment.getApplication() as BootTestApplication
        val receiver = BootCompleteReceiver()

        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        receiver.onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))

        // There are two entries, one for each delivery, and no other accessor method appears.
        assertEquals(listOf("schedule:0", "schedule:0"), app.scheduled)
    }
}
