/*
 * Wraps the allDay flag in a notification-setting request and hands it to the repository's save
 * call.
 */
package app.calendar5

import app.net.model.PutSettingNotificationRequestNotificationSetting

class SetAllDayLambda(
    private val repo: NotificationSettingsRepository,
    private val allDay: Boolean,
) {
    suspend fun invoke() {
        val setting = PutSettingNotificationRequestNotificationSetting(allDay = allDay)
        repo.saveNotificationSettings(setting)
    }
}
