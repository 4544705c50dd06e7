package app.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import java.time.Instant

/**
 * Sets and cancels the app's alarms through the system AlarmManager. Each alarm broadcasts its
 * intent (to one of the alarm receivers) when it goes off.
 */
class AlarmScheduler(private val context: Context) {
    private val alarmManager: AlarmManager
        get() = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    /**
     * Sets the alarm [id] to go off at [scheduledAt], replacing an alarm already set under that
     * id. Where exact alarms are not allowed, an inexact one is set instead.
     */
    fun scheduleAlarm(id: AlarmId, scheduledAt: Instant, intent: Intent) {
        val pendingIntent = pendingIntent(id, intent)
        val triggerAt = scheduledAt.toEpochMilli()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        }
    }

    /** Cancels the alarm [id]; the intent must match the one it was set with. */
    fun cancelAlarm(id: AlarmId, intent: Intent) {
        val pendingIntent = pendingIntent(id, intent)
        alarmManager.cancel(pendingIntent)
        pendingIntent.cancel()
    }

    private fun pendingIntent(id: AlarmId, intent: Intent): PendingIntent =
        PendingIntent.getBroadcast(
            context,
            id.requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
}
