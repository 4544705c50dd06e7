/*
 * Holds optional notification switches and a daily time slot, nested inside
 * PutSettingNotificationRequest.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a caller can set any subset of them. Under the default Json
 * settings, a field still equal to its null default is left out of the encoded JSON.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.PutSettingNotificationRequestNotificationSetting")
data class PutSettingNotificationRequestNotificationSetting(
    @SerialName("enabled")
    val enabled: Boolean? = null,
    @SerialName("pickup_notification_enabled")
    val pickupNotificationEnabled: Boolean? = null,
    @SerialName("daily_notification_enabled")
    val dailyNotificationEnabled: Boolean? = null,
    @SerialName("daily_notification_time_slot")
    val dailyNotificationTimeSlot: Long? = null,
    @SerialName("calendar_notification_enabled")
    val calendarNotificationEnabled: Boolean? = null,
    @SerialName("personalized_notification_enabled")
    val personalizedNotificationEnabled: Boolean? = null
)
