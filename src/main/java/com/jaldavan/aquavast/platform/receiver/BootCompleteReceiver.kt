/*
 * On the boot broadcast, after the base receiver runs, asks the injected worker accessor to
 * schedule work with an argument of 0.
 */
package com.jaldavan.aquavast.platform.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.worker.WorkerAccessor
import app.platform.injection.BootCompleteReceiverBase

@AndroidEntryPoint(BroadcastReceiver::class)
class BootCompleteReceiver : BootCompleteReceiverBase() {
    @Inject
    lateinit var workerAccessor: WorkerAccessor
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Runs for any intent action, since the action is not checked here.
        workerAccessor.schedule(0)
    }
}
