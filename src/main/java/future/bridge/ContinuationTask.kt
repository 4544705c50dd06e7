/*
 * Runs one of two bridging jobs, chosen by which constructor built it. Mode 0 passes a future's
 * outcome to a cancellable waiter: cancellation cancels the waiter, a value resumes it, and a
 * failure resumes it with the underlying cause. Mode 1 applies a continuation to a task, reports
 * thrown exceptions on the listener's result task, fails on a null result, and otherwise registers
 * the listener for the returned task's success, failure and cancellation.
 */
package future.bridge

import com.google.common.util.concurrent.Uninterruptibles
import coroutines.CancellableWaiter
import futures.CancelableFuture
import tasks.ContinuationListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.RuntimeExecutionException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

internal class ContinuationTask : Runnable {
    private val mode: Int
    private val input: Any?
    private val target: Any?

    constructor(h: CancelableFuture<*>, i: CancellableWaiter<Any?>) {
        mode = 0
        this.input = h
        this.target = i
    }

    constructor(i: ContinuationListener, h: Task) {
        mode = 1
        this.target = i
        this.input = h
    }

    override fun run() {
        when (mode) {
            0 -> {
                val future = input as Future<*>
                val i = target as CancellableWaiter<Any?>
                if (future.isCancelled) {
                    i.cancel(null)
                } else {
                    try {
                        // getUninterruptibly waits for completion without reacting to thread
                        // interrupts.
                        i.resumeWith(Result.success(Uninterruptibles.getUninterruptibly(future)))
                    } catch (e: ExecutionException) {
                        e.cause!!.let { i.resumeWith(Result.failure(it)) }
                    }
                }
            }
            else -> {
                val i = target as ContinuationListener
                val h2: Task?
                try {
                    h2 = i.continuation.then(input as Task?) as Task?
                } catch (e: RuntimeExecutionException) {
                    // A wrapped Exception is reported unwrapped; any other cause leaves the
                    // wrapper itself as the reported exception.
                    if (e.cause is Exception) {
                        i.resultTask.setException(e.cause as Exception?)
                    } else {
                        i.resultTask.setException(e)
                    }
                    return
                } catch (e2: Exception) {
                    i.resultTask.setException(e2)
                    return
                }
                if (h2 == null) {
                    i.onFailure(NullPointerException("Continuation returned null"))
                    return
                }
                // The immediate executor runs the listener on whatever thread completes the
                // returned task.
                h2.addSuccessListener(TaskExecutors.immediate, i)
                h2.addFailureListener(TaskExecutors.immediate, i)
                h2.addCancelListener(TaskExecutors.immediate, i)
            }
        }
    }
}
