package app.schedule

import schedule.ScheduleNotificationSetting

/**
 * The list order is the order of radio buttons in ScheduleSettingDialog. Each entry has a matching
 * label in timeOptionLabel.
 */
val options = listOf(
    ScheduleNotificationTimeOption(ScheduleNotificationSetting.disabled()),
    ScheduleNotificationTimeOption(ScheduleNotificationSetting.enabledWithMinutes(15)),
    ScheduleNotificationTimeOption(ScheduleNotificationSetting.enabledWithMinutes(30)),
    ScheduleNotificationTimeOption(ScheduleNotificationSetting.enabledWithMinutes(60)),
    ScheduleNotificationTimeOption(ScheduleNotificationSetting.enabledWithMinutes(60 * 24)),
)
