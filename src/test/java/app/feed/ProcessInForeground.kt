package app.feed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.rules.ExternalResource

/**
 * Test rule for a test that starts the app's activity: the process is in the foreground, as it is on a device once an
 * activity has started. ProcessLifecycleOwner is one for the test JVM and follows only the activities of the JVM's
 * first application (or a test's own events), so a later application's process observers (the analytics session the
 * home feed waits for, the sign-in retry) would otherwise never be started and resumed.
 */
class ProcessInForeground : ExternalResource() {
    override fun before() {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Not attached yet: the test's own application attaches it and its activity moves it.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) lifecycle.currentState = Lifecycle.State.RESUMED
    }
}
