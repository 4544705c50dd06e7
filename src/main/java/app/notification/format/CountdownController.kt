/*
 * Runs a countdown that ticks every 100 ms, copying the time left into remainingMillis and, when
 * it ends, calling the callback's run and clearing running. Call startCountDown to begin; each
 * call replaces any timer already going.
 */
package app.notification.format

import android.os.CountDownTimer
import app.schedule.ReducerAction
import timber.log.Timber

class CountdownController(
    private val callback: ReducerAction,
) {
    var timer: CountDownTimer? = null
    var running: Boolean = false
    var remainingMillis: Long = 0L

    fun startCountDown(remainingTime: Long) {
        val log = Timber.a
        log.m("CountDown")
        log.g("CountDown start remainingTime = $remainingTime")
        // Cancelling first stops an earlier timer from ticking or firing the callback after a
        // restart.
        timer?.cancel()
        timer = null
        running = true
        // Set here so remainingMillis holds the full time until the first tick arrives.
        remainingMillis = remainingTime
        timer = RemainingTimeTimer(remainingTime, this).start()
    }

    private class RemainingTimeTimer(
        millisInFuture: Long,
        private val controller: CountdownController,
    ) : CountDownTimer(millisInFuture, 100) {
        override fun onTick(millisUntilFinished: Long) {
            controller.remainingMillis = millisUntilFinished
        }

        override fun onFinish() {
            // The callback runs before running is cleared, so during it running still reads true.
            controller.callback.run()
            val log = Timber.a
            log.m("CountDown")
            log.g("CountDown onFinishCountDown")
            controller.running = false
        }
    }
}
