/*
 * Serializable snapshot of device and user settings, where each @SerialName fixes a JSON key,
 * flags are encoded as 1/0 ints, and event time appears in both seconds and milliseconds.
 */
package app.playerstate

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlayerState(
    @SerialName("language")
    val language: String,
    @SerialName("os_calendar")
    val osCalendar: Int,
    @SerialName("favorite_ips")
    val favoriteIps: List<String>,
    @SerialName("widget_id")
    val widgetIds: List<String>,
    @SerialName("skin_random_flag")
    val randomSkinEnabled: Int,
    @SerialName("skin_ip")
    val skinIP: String?,
    @SerialName("notice_setting")
    val deviceNotificationSetting: Int,
    @Required
    @SerialName("backend")
    val backend: String? = "prod",
    @SerialName("event_timestamp")
    val eventTimeStamp: Long, // time in seconds (since epoch)
    @SerialName("event_timestamp_ms")
    val eventTimeStampMs: Long // time in milliseconds (since epoch)
)
