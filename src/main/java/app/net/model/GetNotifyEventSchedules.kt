package app.net.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property userBasicInfo       User's basic information.
 * @property eventSchedules List of event schedules.
 */
@Serializable
data class GetNotifyEventSchedules(
    @SerialName("user_basic_info")
    val userBasicInfo: UserBasicInfo,

    @SerialName("event_schedules")
    val eventSchedules: List<UserEventSchedule>,
)
