/*
 * Wraps one NotificationSetting under the notification_setting key, so decoding fails if that
 * object or any of its required fields is missing.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetSettingNotificationResponse")
data class NotificationSettingResponse(
    @SerialName("notification_setting")
    val notificationSetting: NotificationSetting,
) {
    override fun toString(): String =
        "GetSettingNotificationResponse(notificationSetting=$notificationSetting)"

    companion object
}
