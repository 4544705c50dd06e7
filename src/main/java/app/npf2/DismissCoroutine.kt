/*
 * Suspending call that dismisses through the optional callback with true, and does nothing when it
 * is null.
 */
package app.npf2

import app.window.DismissCallback

class DismissCoroutine(private val callback: DismissCallback?) {

    suspend operator fun invoke() {
        callback?.onDismiss(true)
    }
}
