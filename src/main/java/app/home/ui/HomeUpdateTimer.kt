package app.home.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.nintendo.model.ServerTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeUpdateTimer(visibility: Flow<Boolean>) : LifecycleEventObserver {
    /**
     * Starts at INITIALIZED, so nothing passes until a callback reports RESUMED.
     */
    private val state = MutableStateFlow(Lifecycle.State.INITIALIZED)
    private val jobs = TimerScheduler()

    // Each event waits until the owner is resumed and the screen is visible
    val updateFlow = jobs.sharedEvents.buffer(1000, BufferOverflow.SUSPEND)
        .onEach {
            // Suspends while paused; the buffer queues up to 1000 events before the producer
            // suspends.
            state.first { it.isAtLeast(Lifecycle.State.RESUMED) }
            visibility.first { it }
        }

    fun cancelAll() {
        // Holds the map's lock so cancelling and clearing don't interleave with other locked
        // access.
        synchronized(jobs.timers) {
            for (entry in jobs.timers.entries) {
                entry.value.job.cancel()
            }
            jobs.timers.clear()
        }
    }

    /**
     * (Re)schedules the "date_changed" tick for [notifyTime] in server time, then every [interval]
     * ms; a tick scheduled before is cancelled.
     */
    fun scheduleDateChange(scope: CoroutineScope, notifyTime: Long, serverTime: ServerTime, interval: Long) {
        synchronized(jobs.timers) {
            jobs.timers.remove(DATE_CHANGED)?.job?.cancel()
            jobs.timers[DATE_CHANGED] = jobs.scheduleTimer(scope, notifyTime, serverTime, interval)
        }
    }

    /**
     * Starts ticking [key] after random delays between [interval] and [duration] ms, unless it is
     * ticking already: the ticks go on until cancelAll.
     */
    fun schedulePolling(scope: CoroutineScope, key: String, interval: Long, duration: Long) {
        synchronized(jobs.timers) {
            if (jobs.timers.containsKey(key)) return
            val job = scope.launch { watchDateChange(System.currentTimeMillis(), interval, duration, jobs, key) }
            jobs.timers[key] = TimerScheduler.ScheduledTimerTask.RandomIntervalTimerTask(job)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        val log = Timber.tag(TAG)
        log.d("owner state changed: ${source.lifecycle.currentState}")
        // Mirrors the owner's current state rather than the event.
        state.value = source.lifecycle.currentState
    }

    companion object {
        private const val TAG = "HomeScreenUpdateTimer"
        private const val DATE_CHANGED = "date_changed"
    }
}
