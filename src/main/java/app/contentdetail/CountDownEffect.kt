/*
 * Collects the view model's UI state and pauses or resumes its current countdown. Each state is
 * reduced to an (isContentActive, isPaused) pair, and the countdown's timer and running flag are
 * updated in place.
 */
package app.contentdetail

import timber.log.Timber
import kotlinx.coroutines.flow.FlowCollector

class CountDownEffect(private val viewModel: ContentDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.uiStateFlow
            .collect(ContinuationCollector(CountDownCollector(viewModel)))
    }

    class CountDownCollector(private val viewModel: ContentDetailViewModel): FlowCollector<Pair<Boolean?, Boolean>> {
        override suspend fun emit(value: Pair<Boolean?, Boolean>) {
            val isContentActive = value.first
            val isPaused = value.second
            // Pausing wins when either value is set. An unknown activity (null) with isPaused
            // false counts as not active, so the countdown resumes.
            if (isPaused || isContentActive == true) {
                viewModel.currentCountdown?.let { countDown ->
                    countDown.timer?.let { timer ->
                        Timber.tag("CountDown")
                        Timber.i("CountDown pause")
                        timer.cancel()
                    }
                    countDown.timer = null
                    countDown.running = false
                }
            } else {
                viewModel.currentCountdown?.let { countDown ->
                    if (!countDown.running) {
                        Timber.tag("CountDown")
                        Timber.i("CountDown resume")
                        countDown.startCountDown(countDown.remainingMillis)
                    }
                }
            }
        }
    }
}
