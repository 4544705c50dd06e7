/*
 * Suspending function object that calls a(false) on the controller, or does nothing when it is
 * null.
 */
package app.contentdetail

import E1.X_2
import kotlinx.coroutines.CoroutineScope

class DismissEffect(
    private val controller: X_2?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller?.a(false)
    }
}
