/*
 * Saves a notification setting request that names only dailyNotificationEnabled, taken from flag.
 */
package app.calendar5

import app.net.model.PutSettingNotificationRequestNotificationSetting

internal suspend fun NotificationSettingsRepository.setVisibleFlag(flag: Boolean) {
    saveNotificationSettings(PutSettingNotificationRequestNotificationSetting(dailyNotificationEnabled = flag))
}
