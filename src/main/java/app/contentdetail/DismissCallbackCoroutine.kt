package app.contentdetail

import app.navigation.DismissController
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that handles dismissal of the content detail screen.
 */
class DismissCallbackCoroutine(
    private val callback: DismissController?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Without a controller nothing is dismissed; false is always passed.
        callback?.dismiss(false)
    }
}
