/*
 * Saves a notification setting request with only its enabled field named, taken from flag.
 */
package app.calendar5

import app.net.model.PutSettingNotificationRequestNotificationSetting

internal suspend fun NotificationSettingsRepository.setActiveFlag(flag: Boolean) {
    saveNotificationSettings(PutSettingNotificationRequestNotificationSetting(enabled = flag))
}
