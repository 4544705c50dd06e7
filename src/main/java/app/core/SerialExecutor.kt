/*
 * Commands are wrapped in SerialTask together with this executor and queued in FIFO order under
 * lock; execute dispatches only when no task is active.
 */
package app.core

import app.session.SerialTask
import java.util.ArrayDeque
import java.util.concurrent.Executor

// Runs submitted tasks one at a time on the delegate executor.
class SerialExecutor(val delegate: Executor) : Executor {

    val tasks = ArrayDeque<Runnable>()
    var activeTask: Runnable? = null
    val lock = Any()

    override fun execute(command: Runnable) {
        synchronized(lock) {
            tasks.offer(SerialTask(3, command, this))
            if (activeTask == null) runNext()
        }
    }

    fun runNext() {
        synchronized(lock) {
            val next = tasks.poll()
            // An empty queue yields null here, so the next execute call starts dispatching again.
            activeTask = next
            next?.let { delegate.execute(it) }
        }
    }
}
