/*
 * Boots the performance runtime from a content provider, which the platform creates during app
 * startup. The companion initializer calls initialize() under PerformanceHost.lock when the class
 * is first initialized, so before onCreate. onCreate then wires lifecycle tracking, puts message 1
 * at the front of the runtime handler's queue and reports the app-start token.
 */
package com.bugsnag.android.performance.internal.startup

import perfcore.PerformanceHost
import perfruntime.PerformanceRuntime
import perfruntime.SourceType
import perfruntime.SpanReporter
import perflifecycle.ActivityLifecycleTracker
import perfprovider.BaseContentProvider

import android.app.Application

/**
 * The BugsnagPerformanceProvider is exposed through the AndroidManifest to automatically
 * start BugsnagPerformance's runtime.
 */
internal class BugsnagPerformanceProvider : BaseContentProvider() {
  override fun onCreate(): Boolean {
    val application: Application? = context?.applicationContext as? Application

    // Without an Application, registration and start are skipped, but the handler message and span
    // report below still run.
    if (application != null) {
      application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker.instance)
      PerformanceHost.instance.start(application)
    }

    val runtime = PerformanceHost.instance.runtime

    // Message 1 goes ahead of everything already queued on the runtime's handler
    val handler = runtime.handler
    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(1))

    SpanReporter.report(runtime.tracker, PerformanceRuntime.appStartToken, SourceType.FRAMEWORK, 4)

    return true
  }

  companion object {

    init {
      synchronized(PerformanceHost.lock) {
        PerformanceHost.instance.runtime.initialize()
      }
    }
  }
}
