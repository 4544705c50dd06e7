/*
 * Wraps one notification setting as an entry in the options list.
 */
package app.schedule

import schedule.ScheduleNotificationSetting

data class ScheduleNotificationTimeOption(val setting: ScheduleNotificationSetting)
