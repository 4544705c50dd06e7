/*
 * Saves a notification setting request that names only calendarNotificationEnabled and passes flag
 * straight through to saveNotificationSettings.
 */
package app.calendar5

import app.net.model.PutSettingNotificationRequestNotificationSetting

/**
 * カレンダーの通知の有効状態を設定します。
 * @param flag 有効にする場合は true、無効にする場合は false。
 */
suspend fun NotificationSettingsRepository.setEnabledFlag(flag: Boolean) {
    saveNotificationSettings(PutSettingNotificationRequestNotificationSetting(calendarNotificationEnabled = flag))
}
