/*
 * Cancels the key's official-event alarm for the current device info, removes its event, and
 * returns true.
 */
package app.calendar5

import app.notify.AlarmId

suspend fun updateFlagLambda(
    manager: ScheduleManager,
    key: String,
): Boolean {
    with(manager) {
        val alarmId = AlarmId.OfficialEventAlarmId(key)
        timeSource.cancelAlarm(alarmId, deviceInfo.current(null))
        removeEvent(key)
        return true
    }
}
