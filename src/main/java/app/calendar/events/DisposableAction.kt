/*
 * Builds two DisposableEffectResult objects whose dispose undoes a registration: one passes the
 * observer to the owner's lifecycle through d, the other calls remove on parent's j with child.
 */
package app.calendar.events

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import observer.ScreenLifecycleObserver
import v.u0_2

private fun DisposableAction(lifecycleOwner: LifecycleOwner, lifecycleObserver: ScreenLifecycleObserver) =
    object : DisposableEffectResult {
        override fun dispose() {
            lifecycleOwner.lifecycle.d(lifecycleObserver)
        }
    }

private fun DisposableAction(
    parent: u0_2,
    child: u0_2
) =
    object : DisposableEffectResult {
        override fun dispose() {
            parent.j.remove(child)
        }
    }
