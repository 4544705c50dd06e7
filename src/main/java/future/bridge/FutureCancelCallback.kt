/*
 * Cancels the held future without interrupting, whatever throwable it is invoked with.
 */
package future.bridge

import futures.CancelableFuture

internal class FutureCancelCallback(private val future: CancelableFuture<*>) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        future.cancel(false)
    }
}
