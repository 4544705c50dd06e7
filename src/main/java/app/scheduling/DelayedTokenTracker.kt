/*
 * Keeps one ExpiryTask per token. schedule stores the task and hands it to the scheduler with a
 * 90-minute timeout, and cancel removes the task and passes it back to the scheduler.
 */
package app.scheduling

import app.session.ExpiryTask
import K2.f_2
import n4.G_2
import n4.r_2
import java.util.concurrent.TimeUnit

internal class DelayedTokenTracker(
        private val scheduler: f_2,
        val tokenListener: G_2
) {

    private val timeoutMillis = TimeUnit.MINUTES.toMillis(90)
    private val handlersLock = Any()
    private val handlers = mutableMapOf<r_2, Runnable>()

    fun schedule(token: r_2) {
        val handler = ExpiryTask(this, token)
        // Scheduling the same token again replaces the stored task, so cancel can no longer reach
        // the earlier one.
        synchronized(handlersLock) {
            handlers[token] = handler
        }
        scheduler.k(timeoutMillis, handler)
    }

    fun cancel(token: r_2) {
        val handler = synchronized(handlersLock) {
            handlers.remove(token)
        }
        handler?.let { scheduler.j(it) }
    }

}
