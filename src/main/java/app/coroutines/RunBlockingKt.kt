package app.coroutines

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Runs [block] on the calling thread and waits for its result, waiting again whenever the
 * thread is interrupted instead of giving up.
 */
@OptIn(DelicateCoroutinesApi::class, ExperimentalCoroutinesApi::class)
public fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
    // clear a pending interrupt so the blocking wait below can start
    Thread.interrupted()
    return kotlinx.coroutines.runBlocking(EmptyCoroutineContext) {
        // The outer runBlocking always installs its event loop, so this is never null; the block
        // and every wait below run on it.
        val dispatcher = coroutineContext[ContinuationInterceptor]!!
        val deferred = CompletableDeferred<T>()
        // the block runs outside this blocking scope, so an interrupt cannot cancel it
        GlobalScope.launch(dispatcher, CoroutineStart.UNDISPATCHED) {
            // runCatching catches every Throwable, so the deferred is always completed, with
            // either a value or the failure.
            runCatching { block() }.fold(
                { deferred.complete(it) },
                { deferred.completeExceptionally(it) },
            )
        }
        while (!deferred.isCompleted) {
            try {
                // A nested runBlocking waits on the same dispatcher; if an interrupt throws out of
                // it, the loop starts a fresh wait.
                return@runBlocking kotlinx.coroutines.runBlocking(dispatcher) { deferred.await() }
            } catch (e: InterruptedException) {
                // interrupted while waiting; wait again
            }
        }
        // Reached when the block finished before the loop began; getCompleted rethrows a stored
        // failure.
        deferred.getCompleted()
    }
}
