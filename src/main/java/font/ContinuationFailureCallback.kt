/*
 * When a receives a value, it resumes the wrapped continuation with that value, cast to Throwable,
 * as an exception, unless it has already completed.
 */
package font

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class ContinuationFailureCallback<T>(
    val continuation: CancellableContinuation<T>
) : V4.u_2<T> {
    override fun a(result: T) {
        if (continuation.isCompleted.not()) { continuation.resumeWithException(result as Throwable) }
    }
}
