/*
 * Wraps the notification settings in a single "notification_setting" JSON object, which forms the
 * outer body of the request.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingNotificationRequest")
data class PutSettingNotificationRequest(
    @SerialName("notification_setting")
    val notificationSetting: PutSettingNotificationRequestNotificationSetting
)
