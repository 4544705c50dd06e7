package app.worker

/**
 * Starts and stops the app's background work: the daily-animation asset download and the
 * calendar alarm sync that re-registers official-event reminders.
 */
interface WorkerAccessor {
    /** Downloads the daily-animation assets once, as soon as the network allows. */
    fun enqueueWork()

    /** Keeps the daily-animation assets current, every [intervalMinutes] minutes. */
    fun enqueuePeriodicWork(intervalMinutes: Long)

    /** Reloads official events and re-registers their reminder alarms after [delayMillis]. */
    fun enqueue(delayMillis: Long)

    /** Same as [enqueue]; called after a reboot, which drops every registered alarm. */
    fun schedule(delayMillis: Int)

    /** Cancels all work started here (on logout). */
    fun cancelWorkers()
}
