package auth

import app.calendar5.CalendarDataSource
import app.calendar5.CalendarRepository3
import app.calendar5.EventDataSource
import app.calendar5.ScheduleDataSource
import app.error2.IllegalStateWrapper
import environment.TimeSource
import schedule.Schedule
import schedule.ScheduleNotificationSetting

/**
 * Changes the notification setting of a schedule: the event-schedule repository sends it to the
 * backend, then the notification alarms are rebuilt from the backend's list.
 */
class SessionManager(
    private val scheduleRepository: CalendarRepository3,
    private val userCalendarRepository: CalendarDataSource,
    private val calendarRepository: ScheduleDataSource,
    private val alarmRepository: EventDataSource,
    private val timeSource: TimeSource,
) {
    /**
     * The schedule with [setting]. Only official events carry a setting of their own; a device
     * calendar event's reminders belong to its calendar, so asking for one throws
     * [IllegalStateWrapper].
     */
    suspend fun updateNotificationSetting(schedule: Schedule, setting: ScheduleNotificationSetting): Schedule {
        if (schedule !is Schedule.OfficialEvent) {
            throw IllegalStateWrapper(IllegalStateException("Not an official event: ${schedule.id}"))
        }
        val updated = schedule.copy(notificationSetting = setting)
        scheduleRepository.updateEvent(updated)
        alarmRepository.refreshEvents()
        return updated
    }
}
