package app.feed

import androidx.compose.runtime.CompositionLocal
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import app.ui2.LocalThrottledClick
import app.ui2.ThrottledClick
import org.junit.rules.ExternalResource

/**
 * Test rule for a test that starts the app's activity: the process is in the foreground, as it is on a device once an
 * activity has started. ProcessLifecycleOwner is one for the test JVM and follows only the activities of the JVM's
 * first application (or a test's own events), so a later application's process observers (the analytics session the
 * home feed waits for, the sign-in retry) would otherwise never be started and resumed. The app's click throttle is
 * forgotten too (see [forgetLastClick]).
 */
class ProcessInForeground : ExternalResource() {
    override fun before() {
        forgetLastClick()
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        // Not attached yet: the test's own application attaches it and its activity moves it.
        if (lifecycle.currentState != Lifecycle.State.INITIALIZED) lifecycle.currentState = Lifecycle.State.RESUMED
    }
}

/**
 * The app's click throttle (LocalThrottledClick's default) is one for the test JVM, while Robolectric's clock starts
 * again each test: a last tap of another test, later on its clock, would hold this test's taps back.
 */
fun forgetLastClick() {
    val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }.get(LocalThrottledClick)
    val throttle = (holder.javaClass.getDeclaredField("current\$delegate").apply { isAccessible = true }.get(holder) as Lazy<*>).value
    ThrottledClick::class.java.getDeclaredField("lastRunAt").apply { isAccessible = true }.set(throttle, null)
}
