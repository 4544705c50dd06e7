/*
 * Runs clearForecastCache on the owner's coroutine context and suspends the caller until it
 * finishes.
 */
package app.calendar5

import kotlinx.coroutines.withContext

private class ClearForecastCacheAction(
    private val owner: NpfAccountManager,
) {

    suspend operator fun invoke() {
        withContext(owner.context) {
            clearForecastCache()
        }
    }
}
