/*
 * Removes a lifecycle observer when a composition effect is disposed. The tag picks which observer
 * type is cast to before removal.
 */
package app.notification.settings

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import app.account2.LifecycleEventHandler

/** DisposableEffect の破棄時に LifecycleOwner からオブザーバーを削除する。 */
class LifecycleObserverRemover(private val tag: Int, private val lifecycleOwner: LifecycleOwner, private val observer: Any) : DisposableEffectResult {
    override fun dispose() {
        // Tag 0 expects an EventLogger and any other tag a LifecycleEventHandler; a mismatched
        // observer throws ClassCastException.
        when (tag) {
            0 -> lifecycleOwner.lifecycle.removeObserver(observer as EventLogger)
            else -> lifecycleOwner.lifecycle.removeObserver(observer as LifecycleEventHandler)
        }
    }
}
