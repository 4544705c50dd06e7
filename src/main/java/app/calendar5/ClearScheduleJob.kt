/*
 * Deletes the push token, then requests a new one from the messaging client; any failure except
 * cancellation is logged and reported, while cancellation is rethrown.
 */
package app.calendar5

import java.util.concurrent.CancellationException
import timber.log.Timber

internal class ClearScheduleJob(
    private val environment: PushTokenSync,
) {
    suspend fun clear() {
        kotlin.runCatching {
            environment.deletePushToken()
            environment.firebaseMessagingClient.getToken()
        }.onFailure { throwable ->
            if (throwable is CancellationException) throw throwable

            Timber.d(throwable)
            environment.crashlytics.recordException(throwable)
        }
    }
}
