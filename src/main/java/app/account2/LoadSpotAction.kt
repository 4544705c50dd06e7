/*
 * Triggers a forecast resolve and only logs a failure instead of letting it propagate; the result
 * is discarded.
 */
package app.account2

import timber.log.Timber
import kotlinx.coroutines.CancellationException

internal class LoadSpotAction(
    private val viewModel: LogoutViewModel,
) {
    suspend operator fun invoke() {
        try {
            viewModel.spotRepository.resolveForecast()
        } catch (t: CancellationException) {
            throw t
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
