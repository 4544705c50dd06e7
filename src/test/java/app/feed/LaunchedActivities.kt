package app.feed

import android.app.Activity
import android.content.Intent
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * Test rule: the activities a test launches through [launch] are closed (destroyed from whatever state they are in)
 * after it. Robolectric destroys none itself: one left open keeps its compositions and their frame loops running
 * into the next test class of the JVM, whose own screen then misses frames.
 */
class LaunchedActivities : ExternalResource() {
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Launches [type] (created, started, resumed and visible), with [intent] when given. */
    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }

    override fun after() {
        controllers.asReversed().forEach { it.close() }
        controllers.clear()
    }
}
