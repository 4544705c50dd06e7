/*
 * Schedules coroutine timers against server time and publishes each tick as "date_changed" on a
 * shared flow. scheduleTimer launches a job in the caller's scope that waits until notifyTime,
 * emits, then repeats every interval; the returned task holds that job for cancellation.
 */
package app.home.ui

import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import app.nintendo.model.ServerTime
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap

/**
 * Schedules timers whose ticks are emitted to [sharedEvents].
 */
class TimerScheduler {
    /**
     * With no replay or buffer, ticks emitted while nobody collects are lost, and emit suspends
     * until every active collector takes the value.
     */
    val events = MutableSharedFlow<String>()
    val sharedEvents = events.asSharedFlow()

    val timers = ConcurrentHashMap<String, ScheduledTimerTask>()

    sealed class ScheduledTimerTask(open val job: Job) {
        data class TimeSpecificTimerTask(val notifyTime: Long, val interval: Long, override val job: Job) : ScheduledTimerTask(job)
        data class RandomIntervalTimerTask(override val job: Job) : ScheduledTimerTask(job)
    }


    fun scheduleTimer(coroutineScope: CoroutineScope, notifyTime: Long, serverTime: ServerTime, interval: Long): ScheduledTimerTask.TimeSpecificTimerTask {
        val nowInServerClock = serverTime.currentInstant().toEpochMilli()
        // Example: notifyTime 10000 with server now 9400 waits 600 ms; now 10500 gives -500,
        // clamped to 0.
        val timeRemaining: Long = notifyTime - nowInServerClock
        // if the time remaining is not positive, we will notify immediately
        val millisecondRemaining = if (timeRemaining < 0L) {
            0L
        } else {
            timeRemaining
        }
        val job = coroutineScope.launch {
            delay(millisecondRemaining)
            events.emit("date_changed")
            // An interval below 1 makes the timer fire once and finish.
            if (interval < 1) return@launch
            while (true) {
                delay(interval)
                events.emit("date_changed")
            }
        }
        return ScheduledTimerTask.TimeSpecificTimerTask(notifyTime, interval, job)
    }

}
