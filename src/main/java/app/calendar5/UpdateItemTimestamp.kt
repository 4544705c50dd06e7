/*
 * Saves the item's timestamp as the daily notification time slot, in a notification setting
 * request that names no other field.
 */
package app.calendar5

import app.net.model.PutSettingNotificationRequestNotificationSetting
import app.notification.NotificationItem

suspend fun NotificationSettingsRepository.updateItemTimestamp(item: NotificationItem) {
    saveNotificationSettings(PutSettingNotificationRequestNotificationSetting(dailyNotificationTimeSlot = item.timestamp))
}
