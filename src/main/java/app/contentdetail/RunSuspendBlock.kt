package app.contentdetail

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the stored suspend block; the scope argument is ignored.
 */
internal class RunSuspendBlock(private val block: suspend () -> Unit) {

    suspend operator fun invoke(scope: CoroutineScope) {
        block()
    }
}
