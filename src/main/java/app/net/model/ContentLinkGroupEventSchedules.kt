/*
 * Binds one string id to a list of EventSchedule values; both keys must be present to decode,
 * though the list may be empty.
 */
package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContentLinkGroupEventSchedules(
  @SerialName("group_event_schedule_id") val groupEventScheduleId: String,
  @SerialName("event_schedules") val eventSchedules: List<EventSchedule>
)
