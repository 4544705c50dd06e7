/*
 * Handles the notification alarm for an official event. The notify time is the start minus the
 * configured notification minutes. When no minutes are set, or that time is already reached, it
 * returns at once. Otherwise it removes the event from the manager's schedule entries, then, under
 * the manager's mutex on the alarm dispatcher, registers the alarm and persists a
 * CalendarAlarmEntity. Every path that completes normally returns true.
 */
package app.calendar5

import app.calendar3.CalendarAlarmEntity
import app.notify.AlarmId
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import schedule.Schedule.OfficialEvent
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

class ExpiredEventCleaner {
    suspend fun cleanExpired(
        schedule: OfficialEvent,
        scheduleManager: ScheduleManager,
    ): Boolean {

        // For example, a 10:00 start with 15 notification minutes gives 09:45; null minutes give a
        // null time.
        val notificationTime = schedule.notificationSetting.notificationMinutes
            ?.let { schedule.startedAt.minusSeconds(TimeUnit.MINUTES.toSeconds(it.minutes)) }

        if (notificationTime == null) {
            return true
        }

        // A time equal to now counts as reached, so no alarm is set for it.
        if (notificationTime <= scheduleManager.dateTimeProvider.now()) {
            return true
        }

        // The entry is removed before the lock is taken, so it is gone even while another holder
        // keeps the mutex.
        scheduleManager.scheduleEntries.remove(schedule.id)

        return scheduleManager.mutex.withLock {
            withContext(scheduleManager.alarmDispatcher) {
                val alarmIntent = scheduleManager.deviceInfo.buildAlarmIntent(schedule)

                scheduleManager.timeSource.scheduleAlarm(
                    alarmId = AlarmId.OfficialEventAlarmId(eventId = schedule.id),
                    triggerAtJava = notificationTime,
                    alarmIntent = alarmIntent,
                )
                // A failure to store the entity is reported but does not undo the alarm that was
                // just scheduled, and the method still returns true.
                try {
                    scheduleManager.scheduleStore.store(
                        CalendarAlarmEntity(
                            id = schedule.id,
                            notifyAt = notificationTime.toEpochMilli(),
                        ),
                    )
                } catch (cause: CancellationException) {
                    // Cancellation is rethrown so that the catch-all below cannot swallow
                    // coroutine cancellation.
                    throw cause
                } catch (cause: Throwable) {
                    scheduleManager.crashlytics.recordException(cause)
                }
                true
            }
        }
    }
}
