/*
 * Holds notification switches decoded from JSON: a general enabled flag, flags for each kind of
 * notification and a time slot; NotificationSettingResponse carries one of these.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName only renames the serial descriptor; the JSON keys come from the
 * SerialName on each property.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.GetSettingNotificationResponseNotificationSetting")
data class NotificationSetting(
    @SerialName("enabled")
    val enabled: Boolean,
    @SerialName("pickup_notification_enabled")
    val pickupNotificationEnabled: Boolean,
    @SerialName("daily_notification_enabled")
    val dailyNotificationEnabled: Boolean,
    @SerialName("daily_notification_time_slot")
    val dailyNotificationTimeSlot: Long,
    @SerialName("calendar_notification_enabled")
    val calendarNotificationEnabled: Boolean,
    @SerialName("personalized_notification_enabled")
    val personalizedNotificationEnabled: Boolean,
) {
    /**
     * Prints the serial-style name rather than NotificationSetting; dailyNotificationTimeSlot
     * appears as a raw Long, since nothing here checks its range.
     */
    override fun toString(): String =
        "GetSettingNotificationResponseNotificationSetting(enabled=$enabled" +
            ", pickupNotificationEnabled=$pickupNotificationEnabled" +
            ", dailyNotificationEnabled=$dailyNotificationEnabled" +
            ", dailyNotificationTimeSlot=$dailyNotificationTimeSlot" +
            ", calendarNotificationEnabled=$calendarNotificationEnabled" +
            ", personalizedNotificationEnabled=$personalizedNotificationEnabled)"

    companion object
}
