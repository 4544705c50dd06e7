/*
 * When a receives a value, it resumes the wrapped continuation with it, unless it has already
 * completed.
 */
package font

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class ContinuationSuccessCallback<T>(
    val continuation: CancellableContinuation<T>
) : V4.u_2<T> {
    override fun a(result: T) {
        if (continuation.isCompleted.not()) { continuation.resume(result) }
    }
}
