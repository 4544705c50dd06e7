/*
 * Starting cancels the daily notification alarm and schedules it again a random delay from now,
 * and stopping cancels it; both pass a fresh daily intent from the navigator.
 */
package app.calendar5

import app.notify.AlarmId
import app.notify2.NotificationNavigator
import environment.TimeSource
import kotlin.random.Random

class AlarmScheduler(
  private val intentProvider: NotificationNavigator,
  private val alarmManager: app.notify.AlarmScheduler,
  private val dateTimeProvider: TimeSource
)  : ForecastCallback {

    override fun onStart() {
        // Clears any alarm under the same id before scheduling again.
        onStop()
        alarmManager.scheduleAlarm(
            id = AlarmId.DailyNotificationAlarmId,
            // random delay of up to five minutes
            scheduledAt = dateTimeProvider.now().plusMillis(Random.nextLong(300_000L)),
            intentProvider.createDailyIntent()
        )
    }

    override fun onStop() {
        alarmManager.cancelAlarm(
            id = AlarmId.DailyNotificationAlarmId,
            intentProvider.createDailyIntent()
        )
    }
}
