package app.calendar5

import timber.log.Timber
import repository.NpfRepository

internal class InitNpfCoroutine(
    private val repository: NpfRepository,
) {

    suspend fun run(result: Any?) {
        Timber.tag("NPFRepository")
        Timber.d("initializeNPFSDK: init result = $result")
        // Marks the SDK ready whatever result was logged.
        repository.npfReady = true
    }
}
