/*
 * Carries the schedule whose notification setting the route edits.
 */
package app.notification.settings2

import schedule.Schedule

data class ScheduleNotificationSettingRequest(
    val schedule: Schedule,
)
