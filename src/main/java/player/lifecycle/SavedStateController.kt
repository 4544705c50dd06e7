/*
 * Tracks whether a saved-state owner's lifecycle currently allows restoring state. attach must run
 * exactly once while the owner is still INITIALIZED. It runs the cleanup task, then registers an
 * observer that sets canRestore to true on ON_START and false on ON_STOP.
 */
package player.lifecycle

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.feed.CleanupTask
import app.state.SavedStateOwner
import app.util.SavedStateObservers

internal class SavedStateController(private val owner: SavedStateOwner, private val registry: CleanupTask) {
    private var restoredState: Bundle? = null
    val observers = SavedStateObservers()
    var isAttached = false
        private set

    private val components = mutableMapOf<String, Any>()
    private var isRestored = false
    private var canRestore = true
    /**
     * Attaches the registry and the needed observers to the owner's lifecycle.  If it's called
     * more than once, it will throw an exception.
     */
    fun attach() {
        // This check runs before the attached flag is tested, so a late second call reports the
        // lifecycle-state error rather than the double-attach one.
        check(owner.lifecycle.currentState == Lifecycle.State.INITIALIZED) { "Restarter must be created " + "only during owner's initialization stage" }
        check(!isAttached) { "SavedStateRegistry was already attached." }
        registry.run()
        owner.lifecycle.addObserver(StartStopObserver())
        isAttached = true
    }

    private inner class StartStopObserver : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            // Any other event leaves canRestore as it was; it starts out true.
            if (event == Lifecycle.Event.ON_START) {
                canRestore = true
            } else if (event == Lifecycle.Event.ON_STOP) {
                canRestore = false
            }
        }
    }
}
