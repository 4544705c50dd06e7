/*
 * Drops the key's schedule entry at once, then, holding the manager's mutex, runs updateFlagLambda
 * on the alarm dispatcher and returns its result.
 */
package app.calendar5

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun clearCacheLambda(
    manager: ScheduleManager,
    key: String,
): Boolean {
    manager.scheduleEntries.remove(key)
    return manager.mutex.withLock {
        withContext(
            manager.alarmDispatcher,
        ) {
            updateFlagLambda(manager, key)
        }
    }
}
