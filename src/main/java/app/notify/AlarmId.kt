package app.notify

/**
 * Identifies an alarm set through [AlarmScheduler]. An alarm set again under the same id replaces
 * the earlier one: one per official event, and a single daily notification alarm.
 */
sealed class AlarmId(val requestCode: Int) {
    data class OfficialEventAlarmId(val eventId: String) : AlarmId(eventId.hashCode())

    data object DailyNotificationAlarmId : AlarmId(0)
}
