/*
 * Logs the NPF SDK init result and then marks the account manager as enabled.
 */
package app.calendar5

import timber.log.Timber

internal class InitNpfCoroutine(
    private val repository: NpfAccountManager,
) {

    suspend fun run(result: Any?) {
        Timber.tag("NPFRepository")
        Timber.d("initializeNPFSDK: init result = $result")
        repository.enabled = true
    }
}
