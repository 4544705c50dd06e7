/*
 * Holds the user's notification switches and their daily notification setting.
 */
package app.notification

data class NotificationSetting(
    val enabled: Boolean,
    val pickUpNewsNotificationEnabled: Boolean,
    val calendarEventNotificationEnabled: Boolean,
    val personalizedNotificationEnabled: Boolean,
    val dailyNotification: UserNotificationSetting.DailyNotification,
) {
    /**
     * True only when both the master switch and the personalized switch are on.
     */
    val personalizedNotificationActive: Boolean =
        enabled && personalizedNotificationEnabled
}
