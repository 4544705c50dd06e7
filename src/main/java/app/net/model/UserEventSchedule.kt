/*
 * Decodes a user's entry for an event schedule: notification timing, visibility and whether it was
 * added from content, around the shared schedule data.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserEventSchedule(
    @SerialName("id")
    val id: String,
    @SerialName("enable_notification")
    val enableNotification: Boolean,
    @SerialName("notify_before_seconds")
    val notifyBeforeSeconds: Long,
    @SerialName("is_hidden")
    val isHidden: Boolean,
    @SerialName("is_added_from_content")
    val isAddedFromContent: Boolean,
    @SerialName("event_schedule")
    val eventSchedule: EventSchedule
) {
    companion object
}
