package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Changes to the user's copy of an event schedule. A null field is left out of the body and
 * keeps the server's value; is_registered false takes the schedule off the user's calendar.
 */
@Serializable
@SerialName("com.jaldavan.aquavast.data.net.model.UpdateEventSchedule")
data class UpdateScheduleRequest(
    @SerialName("enable_notification") val enableNotification: Boolean? = null,
    @SerialName("notify_before_seconds") val notifyBeforeSeconds: Long? = null,
    @SerialName("is_registered") val isRegistered: Boolean? = null,
)
