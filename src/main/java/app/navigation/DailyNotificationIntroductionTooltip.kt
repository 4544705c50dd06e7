package app.navigation

/**
 * The home feed's introduction of the daily notification: its tap opens the notification settings
 * (the main graph's "notification_setting_top").
 */
class DailyNotificationIntroductionTooltip(val onClickSetting: () -> Unit)
