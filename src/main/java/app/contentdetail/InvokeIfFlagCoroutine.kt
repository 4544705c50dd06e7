package app.contentdetail

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that invokes a callback if a flag is set.
 */
class InvokeIfFlagCoroutine(
    private val shouldInvoke: Boolean,
    private val action: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // shouldInvoke is fixed at construction; false makes this a no-op.
        if (shouldInvoke) {
            action()
        }
    }
}
